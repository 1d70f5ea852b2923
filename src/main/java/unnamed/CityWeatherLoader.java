// The weather server is not part of this build: a request only records the city asked for and is never answered.
package unnamed;

public class CityWeatherLoader {

    private static final CityWeatherLoader instance = new CityWeatherLoader();

    public String lastCityCode;

    public static CityWeatherLoader getInstance() {
        return instance;
    }

    public void requestWeather(String cityCode, Runnable onLoaded) {
        lastCityCode = cityCode;
    }
}
