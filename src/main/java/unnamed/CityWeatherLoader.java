package unnamed;

import com.telravik.tool.network.response.IResponse;

public class CityWeatherLoader {

    private static final CityWeatherLoader instance = new CityWeatherLoader();

    public static CityWeatherLoader getInstance() {
        return instance;
    }

    public void requestWeather(String cityCode, Runnable onLoaded) {
        RequestPayload payload = RequestBuilder.create(StringTransform.transform(""));
        payload.put("", cityCode);
        payload.send(new IResponse<String>() {
            @Override
            public void onSuccess(String data) {
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
