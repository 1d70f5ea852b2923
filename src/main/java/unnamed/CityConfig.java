/*
 * Singleton whose city code is always the current city read through CurrentCityProvider.
 */
package unnamed;

public class CityConfig {

    private static final CityConfig instance = new CityConfig();

    public static CityConfig getCityConfig() {
        return instance;
    }

    public String getCityCode() {
        return CurrentCityProvider.getCurrentCity();
    }
}
