/*
 * Receives the stored city list, declared non-null for implementations.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lanbefen.weather.model.bean.CityInfoBean;

import java.util.List;

public interface CityListCallback {
    void onCityListLoaded(@NonNull List<CityInfoBean> cityInfos);
}
