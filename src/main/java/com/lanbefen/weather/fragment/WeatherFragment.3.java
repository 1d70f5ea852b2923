package com.lanbefen.weather.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.dialog.GoodPraiseDialog;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.StringKeys;
import unnamed.LocationEvent;
import unnamed.LocationHelper;
import unnamed.DelayedTaskRunner;
import unnamed.ModuleServices;
import unnamed.EventTracker;
import unnamed.DeleteCityEvent;
import unnamed.StatusBarHelper;
import unnamed.LaunchStatusEvent;
import unnamed.HomeGuideEvent;
import unnamed.AppState;
import unnamed.CacheStore;
import unnamed.CloseInsertScreenEvent;
import unnamed.CityInfo2;
import unnamed.DataStore;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public static int currentCityIndex;
    public WeatherViewModel viewModel;
    public FloatAdView2 floatAdView2;
    public FrameLayout adContainer;
    public ImageView imageView;
    public CustomNoScrollViewPager viewPager;
    public LinkedHashMap<String, Fragment> fragmentMap;
    public TextView textView;
    public Boolean adShown = Boolean.FALSE;
    public boolean requestLimitReached = false;
    public boolean inForeground;
    public boolean adEnabled;
    public int cityIndex;
    public final CityInfo2 cityObserver;

    private void resetToLocation(String reason) {
        LocationModel location = LocationHelper.getCachedLocation(requireContext());
        if (location != null) {
            currentCityIndex = 0;
            adShown = false;
            viewPager.setCurrentItem(currentCityIndex);
            updateLocation(location, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchStatusEvent launchStatusEvent) {
        inForeground = true;
        if (adEnabled) {
            ARouter.getInstance().build(Uri.parse(StringKeys.getString("")))
                    .navigation();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(DeleteCityEvent deleteCityEvent) {
        CityInfo2 cityInfo2 = cityObserver;
        viewModel.removeListener2(cityInfo2);
    }

    @Override
    public void onInvisible(){
        super.onInvisible();
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarHelper.setLightStatusBar(getActivity(), false);
        }
    }

    @SensorsDataInstrumented
    private void onPraiseClick(View v) {
        long lastPraiseTime = CacheStore.getLong(StringKeys.getString(""), 0L);
        if (TimeUtils.isToday(lastPraiseTime)) {
            ToastUtils.showShort(StringKeys.getString(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        GoodPraiseDialog dialog = new GoodPraiseDialog(requireActivity());
        dialog.show();
        EventTracker.trackEvent(StringKeys.getString(""), StringKeys.getString(""),
                StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (floatAdView2 != null) {
            floatAdView2.resumeAd();
        }
        DelayedTaskRunner.postDelayed(this::refreshPendingState, 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataStore.putString(StringKeys.getString(""), "");
        DataStore.putString(StringKeys.getString(""), "");
        if(floatAdView2!=null){
            floatAdView2.pauseAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (ModuleServices.getLocationService().getLocation().isValid()) {
                CacheStore.putLong(StringKeys.getString(""), System.currentTimeMillis());
                CacheStore.putBoolean(StringKeys.getString(""), false);
                EventTracker.trackEvent(StringKeys.getString(""), StringKeys.getString(""),
                        StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""));
                imageView.setVisibility(View.GONE);
            } else {
                CacheStore.putBoolean(StringKeys.getString(""), true);
                EventTracker.trackEvent(StringKeys.getString(""), StringKeys.getString(""),
                        StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""), StringKeys.getString(""));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        long launchNumber = CacheStore.getLong(StringKeys.getString(""), 0L);
        launchNumber++;
        CacheStore.putLong(StringKeys.getString(""), launchNumber);
    }

    public static FrameLayout getFrameLayout(WeatherFragment weatherFragment) {
        return weatherFragment.adContainer;
    }

    public static LinkedHashMap getFragmentMap(WeatherFragment weatherFragment) {
        return weatherFragment.fragmentMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mainHandler!=null){
            mainHandler.removeCallbacksAndMessages(null);
        }
        mainHandler = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLocation(LocationEvent locationEvent) {
        StringKeys.getString("");
        String debugInfo = StringKeys.getString("") +
                currentCityIndex + StringKeys.getString("") + locationEvent.isLoading() + StringKeys.getString("") + locationEvent.getCityIndex() + StringKeys.getString("") + currentCityIndex;
        // -1 applies to every city; otherwise only the currently shown city reacts
        if (locationEvent.getCityIndex() != -1) {
            if (locationEvent.getCityIndex() == currentCityIndex) {
                if (locationEvent.isLoading()) {
                    startLoadingAnimation();
                } else {
                    showUpdateResult(locationEvent.isSuccess());
                }
            }
        } else {
            if (locationEvent.isLoading()) {
                startLoadingAnimation();
            } else {
                showUpdateResult(locationEvent.isSuccess());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHomeGuide(HomeGuideEvent event) {
        if (event.getType() == 6) {
            onCreateHook();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertScreenEvent event) {
        AppState.insertScreenCount++;
        int index = cityIndex;
        int pending = AppState.pendingFlag;
    }
}
