/*
 * Serves city lookups from the list that WeatherViewModel.readCities returns. Each callback runs
 * synchronously on the caller's thread, before the method returns.
 */
package unnamed;

import android.text.TextUtils;

import com.lanbefen.database.bean.CityInfo;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.lanbefen.weather.viewmodel.WeatherViewModel;

import java.util.ArrayList;
import java.util.List;

public class RequestHelper {

    public final String route;

    public RequestHelper(String route) {
        this.route = route;
    }

    public static RequestHelper createRequest(String route) {
        return new RequestHelper(route);
    }

    public void setCallback(ListCallback callback) {
        // Copies the list into a new ArrayList; onFailed is not called on this path.
        callback.onSuccess(new ArrayList<CityInfo>(WeatherViewModel.readCities()));
    }

    public void requestCity(String adCode, String province, String city, String poiName, boolean located, CityCallback callback) {
        // A linear scan where the first bean whose city code equals adCode wins; TextUtils.equals
        // treats two nulls as equal.
        for (CityInfoBean info : WeatherViewModel.readCities()) {
            if (TextUtils.equals(info.getCitycode(), adCode)) {
                callback.onCityInfo(info);
                return;
            }
        }
        // With no match, including when the list is empty, the adCode itself is passed as the
        // error string.
        callback.onFailed(adCode);
    }

    public abstract static class ListCallback {
        public abstract void onSuccess(List<CityInfo> cities);

        public abstract void onFailed(String error);
    }

    public abstract static class CityCallback {
        public abstract void onFailed(String error);

        public abstract void onCityInfo(CityInfo cityInfo);
    }
}
