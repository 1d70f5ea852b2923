/*
 * Singleton subclass of WeatherRepository whose getChannel hands back the repository's getLiveData
 * result for the same key.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class EventBusHelper extends WeatherRepository {

    private static final EventBusHelper instance = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return instance;
    }

    public MutableLiveData<Object> getChannel(String key) {
        return getLiveData(key);
    }
}
