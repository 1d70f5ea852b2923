package com.lanbefen.weather.fragment;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.bean.MemberBean;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.setting.FonSizeSettingActivity;
import com.lanbefen.weather.view.FloatAdView;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import com.cyridor.yun.common.base.common.ad.XYAdPath;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AdReporter;
import unnamed.LocationPermissionHelper;
import unnamed.StringKeys;
import unnamed.ShareHelper;
import unnamed.PreferenceHelper;
import unnamed.AppConfig;
import unnamed.DelayedTaskRunner;
import unnamed.AdConfig;
import unnamed.EventTracker;
import unnamed.StatusBarHelper;
import unnamed.ShareConfig;
import unnamed.AdSwitchConfig;
import unnamed.AppState;
import unnamed.CacheStore;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public RelativeLayout headerLayout;
    public View dividerView;
    public View locationIcon;
    public LinearLayout errorLayout2;
    public RelativeLayout backLayout;
    public CustomNoScrollViewPager viewPager;
    public LinkedHashMap<String, Fragment> fragmentMap;
    public LinearLayout backButtonNews;

    public int currentPage;
    public int currentIndex = 0;
    public String currentCityName = "";
    public MainSectionsPagerAdapter pagerAdapter;
    public LocationPermissionHelper dataHelper;
    public TextView androidIdText;
    public TextView cityTitleText; // city title text
    public boolean inForeground;
    public PopupWindow morePopupWindow;
    public Boolean adShown = Boolean.FALSE;
    public boolean adEnabled;

    public String locationName;
    public TextView cityNameText;
    public LinearLayout cityNameLayout;
    public ImageView loadingIcon;
    public LottieAnimationView loadingAnimation;

    public boolean isFirstLoad = true;

    public static int currentCityIndex;
    public int cityIndex;
    public FrameLayout adFrame;
    public FloatAdView bottomFloatAd;
    public FloatAdView2 floatAdView2;
    public boolean resumed = false;

    private void updateHeaderView() {
        if (currentCityIndex == 0) {
            cityNameText.setText(locationName);
            loadingIcon.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
        } else {
            cityNameText.setText("");
            cityNameLayout.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏对应的错误提示view
     */
    private void hideErrorTip(String tag) {
        errorLayout2.setVisibility(View.GONE);
    }


    private void hideAdViews(String tag) {
        DelayedTaskRunner.remove(refreshRunnable);
        adFrame.setVisibility(View.GONE);
        floatAdView2.setVisibility(View.GONE);
    }

    /**
     * 获得viewpager
     */
    public static CustomNoScrollViewPager getViewPager(WeatherFragment weatherFragment) {
        return weatherFragment.viewPager;
    }

    /**
     * 点击逻辑
     */
    @SensorsDataInstrumented
    private void onClickWeather(View v) {
        showMorePopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAdClick(View v) {
        XYAdPath xyAdPath = new XYAdPath(StringKeys.get(""),
                StringKeys.get(""));
        AdReporter.reportAdClick(StringKeys.get(""),
                xyAdPath.getSlotId(), xyAdPath.getPlacement(), getActivity());
        PreferenceHelper.track(StringKeys.get(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateAdVisibility(MemberBean bean) {
        // hidden only while the ad switch is on and the cached flag is off
        boolean isVisible = !(AdSwitchConfig.instance.isAdEnabled()
                && !CacheStore.getBoolean(StringKeys.get("")));
        if (AdConfig.instance.isReady() && isVisible) {
            DelayedTaskRunner.remove(refreshRunnable);
            DelayedTaskRunner.postDelayed(refreshRunnable, 15000L);
            adFrame.setVisibility(View.VISIBLE);
            floatAdView2.setVisibility(View.VISIBLE);
        } else {
            DelayedTaskRunner.remove(refreshRunnable);
            adFrame.setVisibility(View.GONE);
            floatAdView2.setVisibility(View.GONE);
        }
    }

    /**
     * 返回TabIndex
     */
    public static int getTabIndex(WeatherFragment weatherFragment) {
        return weatherFragment.currentIndex;
    }

    @SensorsDataInstrumented
    private void onSettingClick(View v) {
        Intent intent = new Intent(getActivity(), FonSizeSettingActivity.class);
        startActivity(intent);
        EventTracker.track(StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMapLoaded(Map map) {
        if (!AdConfig.instance.isReady()) {
            DelayedTaskRunner.remove(refreshRunnable);
            adFrame.setVisibility(View.GONE);
            floatAdView2.setVisibility(View.GONE);
        }
    }

    /**
     * 是否在前台
     */
    public static boolean getVisibleToUser(WeatherFragment weatherFragment) {
        return weatherFragment.inForeground;
    }

    /**
     * 根据index返回fragment
     */
    public static Fragment getFragment(WeatherFragment weatherFragment, int i) {
        return weatherFragment.getPageFragment(i);
    }

    public static boolean setAdEnabled(WeatherFragment weatherFragment, boolean adEnabled) {
        weatherFragment.adEnabled = adEnabled;
        return adEnabled;
    }

    public static boolean getResumed(WeatherFragment weatherFragment) {
        return weatherFragment.resumed;
    }

    /**
     * 根据tag找到对应的index
     */
    public static int getTabIndexByTag(WeatherFragment weatherFragment, String tag) {
        return weatherFragment.findCityIndex(tag);
    }

    public static Boolean setAdShown(WeatherFragment weatherFragment, Boolean adShown) {
        weatherFragment.adShown = adShown;
        return adShown;
    }

    @SensorsDataInstrumented
    private void onFontSettingClick(String tag, View v) {
        Intent intent = new Intent(getActivity(), FonSizeSettingActivity.class);
        startActivity(intent);
        EventTracker.track(StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""));
        CacheStore.putBoolean(tag, true);
        updateLocationState();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static int setCurrentPage(WeatherFragment weatherFragment, int i) {
        weatherFragment.currentPage = i;
        return i;
    }

    /**
     * 根据tag,更新对应状态
     */
    private void updateTabState(String tag) {
        if (currentCityName.equals(tag)) {
            boolean isHomeIconAnim = AppState.tabStates.get(currentCityName) == Boolean.TRUE;
            applyTheme(isHomeIconAnim);
        }
    }


    private void hideBannerAds(String str) {
        floatAdView2.setVisibility(View.GONE);
        adFrame.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    private void onPopupClick(View view) {
        PreferenceHelper.track(StringKeys.get(""));
        Intent intent = new Intent(StringKeys.get(""));
        getActivity().sendBroadcast(intent);
        backLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
        AppState.locationEnabled = false;
        StatusBarHelper.apply(getActivity(), AppState.locationEnabled);
        EventTracker.track(StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""),
                StringKeys.get(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void setSelectedTab(WeatherFragment weatherFragment, int i) {
        weatherFragment.updateIndicator(i);
    }

    public static View getDivider(WeatherFragment weatherFragment) {
        return weatherFragment.locationIcon;
    }

    @SensorsDataInstrumented
    private void onShareClick(View v) {
        ShareHelper.instance.share(requireContext(),
                ShareConfig.shareTitle,
                AppUtils.getAppName(), StringKeys.get(""),
                AppConfig.getInstance().getShareUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static View getShadowView(WeatherFragment weatherFragment) {
        return weatherFragment.dividerView;
    }
}
