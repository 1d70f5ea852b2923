/*
 * Keeps one process-wide map from string keys to MutableLiveData. A LiveData is created empty the
 * first time a key is requested, so every caller asking for the same key shares one instance.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class WeatherRepository {

    private static final WeatherRepository instance = new WeatherRepository();
    private final Map<String, MutableLiveData<Object>> data = new HashMap<>();

    public static WeatherRepository getInstance() {
        return instance;
    }

    public MutableLiveData<Object> getLiveData(String key) {
        MutableLiveData<Object> liveData = data.get(key);
        // HashMap accepts a null key, so null also maps to its own shared LiveData.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            data.put(key, liveData);
        }
        return liveData;
    }
}
