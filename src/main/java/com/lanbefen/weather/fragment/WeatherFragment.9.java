package com.lanbefen.weather.fragment;

import android.text.TextUtils;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.database.bean.CityInfo;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.lanbefen.weather.view.FloatAdView;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import java.util.List;
import unnamed.CityInfo2;
import unnamed.CityLocationStore;
import unnamed.DataStore;
import unnamed.DelayedTaskScheduler;
import unnamed.EventHub;
import unnamed.JsonKeys;
import unnamed.LocationHelper;
import unnamed.LocationManager;
import unnamed.RecentCityStore;
import unnamed.RequestHelper;
import unnamed.RouteHelper;
import unnamed.WeatherRepository;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {
    public static List<CityInfoBean> cityList;
    public String countryName;
    public FloatAdView floatAdView;
    public WeatherViewModel viewModel;
    public FloatAdView2 floatAdView2;
    public TextView cityTitleText;
    public TextView addressText;
    public String currentCityName = "";
    public Boolean adShown = Boolean.FALSE;
    public boolean hasLocationPermission = true;
    public String locationName;
    public final CityInfo2 cityObserver;

    public final void observeViewModel() {
        WeatherRepository.getInstance().getLiveData(JsonKeys.getKey("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
            }
        });
        DataStore.subscribe(JsonKeys.getKey(""), this, new Observer<String>() {
            @Override
            public void onChanged(String cityCode) {
                if (cityCode == null) return;
                RequestHelper.createRequest(RouteHelper.getInstance().getRequest())
                        .setCallback(new RequestHelper.ListCallback() {
                            private void selectTab(int index) {
                                getViewPager(WeatherFragment.this).setCurrentItem(index, false);
                            }

                            @Override
                            public void onSuccess(List<CityInfo> cities) {
                                if (cities != null && cities.size() == WeatherFragment.cityList.size()) {
                                    int index = getTabIndexByTag(WeatherFragment.this, cityCode);
                                    if (index != -1) {
                                        DelayedTaskScheduler.schedule(() -> selectTab(index));
                                        return;
                                    }
                                }
                                setAdShown(WeatherFragment.this, Boolean.TRUE);
                                getViewModel(WeatherFragment.this).loadWeather(getCityCode(WeatherFragment.this));
                            }

                            @Override
                            public void onFailed(String error) {
                            }
                        });
            }
        });
        WeatherRepository.getInstance().getLiveData(JsonKeys.getKey("")).observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getViewPager(WeatherFragment.this).removeAllViews();
                getViewModel(WeatherFragment.this).loadWeather(getCityCode(WeatherFragment.this));
            }
        });
        WeatherRepository.getInstance().getLiveData(JsonKeys.getKey("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                setRefreshFlag(WeatherFragment.this, true);
                getViewPager(WeatherFragment.this).removeAllViews();
                getViewModel(WeatherFragment.this).loadWeather(getCityCode(WeatherFragment.this));
            }
        });

        DataStore.subscribe(JsonKeys.getKey(""), this, s -> updateTabState(s));
        DataStore.subscribe(JsonKeys.getKey(""), this, s -> resetToLocation(s));
        DataStore.subscribe(JsonKeys.getKey(""), this, s -> hideBannerAds(s));

        EventHub eventHub = EventHub.INSTANCE;
        eventHub.BeanData().observe(this, bean -> updateAdVisibility(bean));
        eventHub.MapData().observe(this, map -> onMapLoaded(map));

        DataStore.subscribe(JsonKeys.getKey(""), getActivity(), s -> hideAdViews(s));
        DataStore.subscribe(JsonKeys.getKey(""), getActivity(), s -> hideErrorTip(s));
    }

    public final void updateLocation(LocationModel model, boolean permissionGranted) {
        if (!permissionGranted) {
            model = LocationManager.INSTANCE.resolve(model);
            if (model == null) return;
        }
        this.locationName = model.getCity() + model.getDistrict();
        LocationHelper.saveLocation(this.requireContext(), model);
        this.viewModel.loadWeather(this.cityObserver);
        boolean hasPermission = LocationHelper.checkPermission(Utils.getApp());
        // set when the location was stored without the permission being granted
        boolean permissionMissing = false;
        if (!hasPermission) {
            CityLocationStore.getInstance().save(model.getAdCode(), null);
            permissionMissing = true;
        }
        String poiName;
        if (!TextUtils.isEmpty(model.getPoiName())) poiName = model.getPoiName();
        else if (!TextUtils.isEmpty(model.getStreet())) poiName = model.getStreet();
        else poiName = model.getDistrict();

        RecentCityStore.INSTANCE.saveRecent(poiName, model.getAdCode());
        RequestHelper.createRequest(RouteHelper.getInstance().getRequest())
                .requestCity(model.getAdCode(), model.getProvince(), model.getCity(), poiName, permissionMissing, new RequestHelper.CityCallback() {

                    @Override
                    public void onFailed(String error) {
                    }

                    @Override
                    public void onCityInfo(CityInfo cityInfo) {
                    }
                });
        this.viewModel.saveCity(model, JsonKeys.getKey(""), JsonKeys.getKey(""));
    }
}
