// Keeps and serves the locations it is given; LocationModuleService gives it the device's last known fix.
package unnamed;

import com.lanbefen.location.bean.LocationModel;

import java.util.HashMap;
import java.util.Map;

public class LocationManager {

    public static final LocationManager INSTANCE = new LocationManager();

    /**
     * Held in memory only, so its contents are lost when the process ends; a later save under the
     * same key replaces the earlier model.
     */
    private final Map<String, LocationModel> locations = new HashMap<>();
    /**
     * Final and empty, so every caller that goes through the current key reads and writes the same
     * entry.
     */
    private final String currentKey = "";

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void stopLocation() {
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public void save(String key, LocationModel model) {
        locations.put(key, model);
    }

    public LocationModel getLocation(String key) {
        return locations.get(key);
    }

    /**
     * Gives the same result as getLocation.
     */
    public LocationModel getLocationModel(String key) {
        return getLocation(key);
    }

    /**
     * Returns a non-null model as it is; on null it falls back to the entry under the current key,
     * which may itself be null.
     */
    public LocationModel resolve(LocationModel model) {
        return model != null ? model : getLocation(currentKey);
    }
}
