/*
 * Reads the current city code from CacheStore's string file on each call, so it returns an empty
 * string when nothing is stored. All three getters return that same value.
 */
package unnamed;

public class CurrentCityProvider {
    private static final CurrentCityProvider provider = new CurrentCityProvider();

    public static CurrentCityProvider getInstance() {
        return provider;
    }

    public static String getCurrentCity() {
        return CacheStore.getString(StringKeys.getKey(""));
    }

    public static String currentCity() {
        return getCurrentCity();
    }

    public String getCityId() {
        return getCurrentCity();
    }
}
