/*
 * Saves the current city key and the located ad code under two fixed SPUtils keys. Each write runs
 * the optional callback right after it, synchronously, so the callback can read the new value
 * back.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

public class CityLocationStore {

    private static final CityLocationStore instance = new CityLocationStore();

    public static CityLocationStore getInstance() {
        return instance;
    }

    public void setCurrentCityKey(String cityKey, Runnable onSaved) {
        SPUtils.getInstance().put("current_city_key", cityKey);
        if (onSaved != null) {
            onSaved.run();
        }
    }

    public void save(String adCode, Runnable onSaved) {
        SPUtils.getInstance().put("location_ad_code", adCode);
        if (onSaved != null) {
            onSaved.run();
        }
    }
}
