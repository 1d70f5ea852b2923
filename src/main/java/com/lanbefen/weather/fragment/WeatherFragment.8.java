package com.lanbefen.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.viewmodel.AppConfigController;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import java.util.ArrayList;
import unnamed.TagColorHelper;
import unnamed.FeatureFlags;
import unnamed.StringKeys;
import unnamed.RecentCityStore;
import unnamed.LocationHelper;
import unnamed.CurrentCityProvider;
import unnamed.CityLocationStore;
import unnamed.LocationStatusChecker;
import unnamed.AppState;
import unnamed.CacheStore;
import unnamed.CityInfo2;
import unnamed.LocationManager;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public static int currentCityIndex;
    public ConstraintLayout rootLayout;
    public ImageView weatherIcon;
    public String currentCityCode;
    public TextView temperatureText;
    public WeatherViewModel viewModel;
    public TextView cityNameText;
    public TextView humidityText;
    public ImageView weatherImage;
    public View dividerView;
    public View locationIcon;
    public TextView descriptionText;
    public TextView addressText;
    public View anchorView;
    public TextView titleText;
    public View errorView;
    public TextView cityHintText;
    public ArrayList<Fragment> fragmentList;
    public String cityLabel = "";
    public String currentCityName = "";
    public boolean isFirstLoad = true;
    public boolean isLightTheme = true;
    public boolean hasLocationPermission = true;
    public String locationName;
    public final CityInfo2 cityObserver;

    public final void updateLocationState() {
        String key = StringKeys.getKey("");
        boolean didHandleCache = CacheStore.contains(key);
        String cityCode = CurrentCityProvider.getCurrentCity();
        boolean isLocationEnabled = LocationStatusChecker.isLocationEnabled();
        // whether the clickable entry may be shown at all
        boolean canShowEntry;
        if (FeatureFlags.isEnabled()) {
            isLocationEnabled = false;
            canShowEntry = false;
        } else {
            canShowEntry = true;
        }
        if (StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)
                || StringKeys.getKey("").equals(cityCode)) {
            hasLocationPermission = false;
            canShowEntry = false;
        }
        if(isLocationEnabled) {
            anchorView.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
        } else if (!didHandleCache && canShowEntry) {
            anchorView.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.VISIBLE);
            rootLayout.setOnClickListener(view -> onFontSettingClick(key, view));
        } else {
            anchorView.setVisibility(View.GONE);
            rootLayout.setVisibility(View.GONE);
            if(!FeatureFlags.isEnabled()){
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    public void updateCityInfo(boolean bl, String cityName, String weatherCode, String title, String locationText, String temp, String desc, int selectedIndex) {
        if (!isAdded()) {
            return;
        }
        Boolean cityStayedSame = AppState.cityStatusMap.get(title);
        Boolean valueB = AppState.cityStatusMap.get(currentCityName);
        boolean cityChanged = true;
        if ((cityStayedSame == null) || (valueB == null)) {
            cityChanged = true;
        } else {
            if (cityStayedSame || valueB) {
                cityChanged = true;
            } else {
                cityChanged = false;
            }
        }
        cityLabel = weatherCode.equals(cityName) ? weatherCode : (cityName + " " + weatherCode);
        currentCityName = title;
        RecentCityStore.INSTANCE.addCity(cityLabel,title);
        StringKeys.getKey("");
        String weatherIntro = StringKeys.getKey("") + cityLabel + StringKeys.getKey("") + currentCityName;
        if(addressText==null) return;
        cityNameText.setText(StringKeys.getKey(""));
        if(currentCityIndex == selectedIndex) {
            if(currentCityIndex == 0) {
                LocationManager locationManager = LocationManager.INSTANCE;
                LocationModel model = locationManager.getLocationModel(locationManager.getCurrentKey());
                if(model != null) {
                    locationName = model.getCity()+" "+model.getDistrict();
                    addressText.setText(model.getDistrict()+" "+model.getPoiName());
                    locationIcon.setVisibility(View.VISIBLE);
                } else {
                    addressText.setText(cityLabel);
                    cityHintText.setText("");
                    locationIcon.setVisibility(View.GONE);
                }
                if(!LocationHelper.isGranted(Utils.getApp())) {
                    CacheStore.saveString(StringKeys.getKey(""),title);
                    CacheStore.saveString(StringKeys.getKey(""),weatherCode);
                    CityLocationStore.getInstance().setCurrentCityKey(title,null);
                    LocationHelper.requestPermission(getActivity(),Boolean.TRUE);
                }
            } else {
                addressText.setText(cityLabel);
                cityHintText.setText("");
                locationIcon.setVisibility(View.GONE);
            }
            addressText.requestFocus();
        }
        checkLocationPermission();
        descriptionText.setText(weatherCode);
        temperatureText.setText(locationText);
        humidityText.setText(desc);
        titleText.setText(locationText);
        if(cityChanged || !TagColorHelper.equalsTag(temp, currentCityCode)) {
            currentCityCode = temp;
            TagColorHelper.loadIcon(weatherIcon, temp);
            TagColorHelper.loadIcon(weatherImage, currentCityCode);
            int colorResId = TagColorHelper.getColorRes(currentCityCode);
            int color = getResources().getColor(colorResId);
            dividerView.setBackgroundColor(color);
            if(!isCityListEmpty()) {

            }
        }
    }

    public void onPageSelected(int index) {
        onPageChanged(index);
    }

    @Override
    public void initData() {
        isFirstLoad = true;
        initViews();
        updatePagerAdapter();
        checkActivity();
        observeViewModel();
        viewModel.loadCity(cityObserver);
        AppConfigController.INSTANCE.refresh(null);
    }

}
