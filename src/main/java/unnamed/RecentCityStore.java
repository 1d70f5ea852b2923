/*
 * Writes recent cities to the SPUtils file "recent_city", keyed by city name or by code, so a
 * repeated key overwrites its earlier label.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

public class RecentCityStore {

    public static final RecentCityStore INSTANCE = new RecentCityStore();

    private final SPUtils store = SPUtils.getInstance("recent_city");

    public void addCity(String cityLabel, String cityName) {
        store.put(cityName, cityLabel);
    }

    public void saveRecent(String poiName, String adCode) {
        store.put(adCode, poiName);
    }
}
