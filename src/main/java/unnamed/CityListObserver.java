/*
 * Wraps one city-list callback; WeatherViewModel tracks these by identity, since equals is not
 * overridden.
 */
package unnamed;

public class CityListObserver {
    public final CityListCallback callback;

    public CityListObserver(CityListCallback callback) {
        this.callback = callback;
    }
}
