/*
 * Requests page data for one city code and parses the response into a WPageDataBean. It posts the
 * bean as a sticky EventBus event, so subscribers that register later still receive the latest
 * result. It then stamps AppState.updateTime and runs the optional callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.response.IResponse;
import com.wedev.tools.bean.WPageDataBean;

import org.greenrobot.eventbus.EventBus;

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
                WPageDataBean bean;
                // Malformed JSON or a null result stops here silently: no event, no timestamp and
                // no callback.
                try {
                    bean = JSON.parseObject(data, WPageDataBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // postSticky replaces the previous sticky WPageDataBean, so only the most recent
                // city's data is held.
                EventBus.getDefault().postSticky(bean);
                AppState.updateTime = System.currentTimeMillis();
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
