package com.lanbefen.weather.fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.wedev.tools.arouter.IModuleSeenowService;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.weather.R;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.view.FloatAdView;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import unnamed.FeatureFlags;
import unnamed.StringKeys;
import unnamed.DelayedTaskRunner;
import unnamed.ModuleServices;
import unnamed.DeviceIdProvider;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public ConstraintLayout constraintLayout;
    public ImageView backgroundImage;
    public RelativeLayout titleLayout;
    public TextView temperatureText;
    public View statusView;
    public ImageView refreshIcon;
    public RelativeLayout adContainer;
    public RelativeLayout headerLayout;
    public RelativeLayout cityLayout;
    public FloatAdView floatAdView;
    public WeatherViewModel viewModel;
    public LinearLayout dotsLayout;
    public RelativeLayout sunLayout;
    public RelativeLayout bottomLayout;
    public ImageView shareIcon;
    public TextView weatherDescText;
    public LinearLayout tabLayout;
    public FloatAdView2 floatAdSecond;
    public LottieAnimationView lottieView;
    public TextView weatherNewsText;
    public TextView windText;
    public LinearLayout forecastLayout;
    public FrameLayout cityLocationLayout;
    public ImageView locateIcon;
    public TextView humidityText;
    public View dividerView;
    public ImageView menuIcon;
    public ImageView searchIcon;
    public CustomNoScrollViewPager contentPager;
    public View locationIcon;
    public FrameLayout adFrame;
    public FloatAdView topFloatAd;
    public TextView weatherLocationText;
    public TextView locationText;
    public LinearLayout indicatorLayout;
    public FrameLayout wallpaperLayout;
    public MainSectionsPagerAdapter pagerAdapter;
    public ImageView backIcon;
    public LinkedHashMap<String, Fragment> fragmentMap;
    public View maskView;
    public TextView titleText;
    public View toolbarView;
    public TextView subtitleText;
    public ArrayList<Fragment> fragments;
    public boolean loadingFlag = false;
    public String pendingCity;
    public boolean isHidden;

    public void initViews() {
        viewModel = obtainViewModel(getActivity());
        statusView = rootView.findViewById(R.id.view_add);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.ll_setting);
        backIcon = (ImageView) rootView.findViewById(R.id.iv_ll_setting);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_layout);
        wallpaperLayout = (FrameLayout) rootView.findViewById(R.id.fl_wallpaper_layout);
        FrameLayout effectFrame = (FrameLayout) rootView.findViewById(R.id.fl_effect_layout);
        ImageView imageBg = (ImageView) rootView.findViewById(R.id.iv_weather_image_bg);
        LottieAnimationView weatherLottieView = (LottieAnimationView) rootView.findViewById(R.id.weather_lottie_view);
        dividerView = rootView.findViewById(R.id.view_title_bg);
        ImageView welfareIcon = (ImageView) rootView.findViewById(R.id.view_welfare);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_welfare);
        toolbarView = rootView.findViewById(R.id.view_setting_icon);
        maskView = rootView.findViewById(R.id.iv_more_setting);
        constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_font_setting);
        shareIcon = (ImageView) rootView.findViewById(R.id.iv_font_size);
        headerLayout.setVisibility(View.GONE);
        cityLocationLayout = (FrameLayout) rootView.findViewById(R.id.fl_city_location);
        locationText = (TextView) rootView.findViewById(R.id.tv_location);
        locationIcon = rootView.findViewById(R.id.iv_location);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.ll_indicator);
        tabLayout.setVisibility(View.VISIBLE);
        backgroundImage = (ImageView) rootView.findViewById(R.id.iv_weather_icon);
        weatherLocationText = (TextView) rootView.findViewById(R.id.tv_weather_location);
        temperatureText = (TextView) rootView.findViewById(R.id.tv_weather_temp);
        locateIcon = (ImageView) rootView.findViewById(R.id.iv_weather_icon_news);
        weatherNewsText = (TextView) rootView.findViewById(R.id.tv_weather_news);
        titleText = (TextView) rootView.findViewById(R.id.tv_weather_temp_news);
        contentPager = (CustomNoScrollViewPager) rootView.findViewById(R.id.fragment_container);
        floatAdView = (FloatAdView) rootView.findViewById(R.id.floatAdview1);
        topFloatAd = (FloatAdView) rootView.findViewById(R.id.floatAdview2);
        floatAdSecond = (FloatAdView2) rootView.findViewById(R.id.floatAdview3);
        adFrame = (FrameLayout) rootView.findViewById(R.id.fl_top_ad);
        dotsLayout = (LinearLayout) rootView.findViewById(R.id.ll_cityName);
        lottieView = (LottieAnimationView) rootView.findViewById(R.id.lottie_positioning_successful);
        refreshIcon = (ImageView) rootView.findViewById(R.id.iv_loading);
        weatherDescText = (TextView) rootView.findViewById(R.id.tv_cityName);
        subtitleText = (TextView) rootView.findViewById(R.id.tv_updateTime);
        windText = (TextView) rootView.findViewById(R.id.tv_not_location_tips);
        weatherDescText.setSelected(true);
        searchIcon = (ImageView) rootView.findViewById(R.id.iv_wallpaper_voice);
        forecastLayout = (LinearLayout) rootView.findViewById(R.id.ll_get_vip);
        TextView vipText = (TextView) rootView.findViewById(R.id.tv_vip_text);
        menuIcon = (ImageView) rootView.findViewById(R.id.iv_close);
        humidityText = (TextView) rootView.findViewById(R.id.tv_AndroidId);
        if (FeatureFlags.isVipUser()) {
            // App name followed by the last 8 characters of the device id
            String s = DeviceIdProvider.getDeviceId(getActivity());
            if (s != null && s.length() >= 8) {
                humidityText.setText(AppUtils.getAppName()
                        .replace(StringKeys.decode(""), "") + s.substring(s.length() - 8));
            } else {
                humidityText.setText(AppUtils.getAppName()
                        .replace(StringKeys.decode(""), "") + s);
            }
        }
        wallpaperLayout.setAlpha(1.0F);
        dividerView.setAlpha(0.0F);
        cityLocationLayout.post(new Runnable() {
            @Override
            public void run() {
                WeatherFragment fragment = WeatherFragment.this;
                WeatherFragment.updateTopHeight(fragment,
                        WeatherFragment.getCityLocationLayout(fragment).getHeight());
            }
        });
        initWallpaper();
        initWallpaperVoice();
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.back_button_news);
        cityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_back);
        initTopBar();
        sunLayout = (RelativeLayout) rootView.findViewById(R.id.rl_not_location_layout);
        sunLayout.setVisibility(View.GONE);
        adContainer = (RelativeLayout) rootView.findViewById(R.id.fl_calendar);
        adContainer.setVisibility(View.GONE);

        // 加载模块化 SeeNow 组件
        IModuleSeenowService seenowService = ModuleServices.getInstance().getSeenowService();
        if (seenowService != null) {
            FrameLayout robotContainer = (FrameLayout) rootView.findViewById(R.id.weather_robot_view);
            android.view.View robotView = seenowService.createView(robotContainer);
            if (robotView != null) {
                robotContainer.removeAllViews();
                robotContainer.addView(robotView);
            }
        }

        if (FeatureFlags.isAdDisabled() || FeatureFlags.isVipUser()){
            bottomLayout.setVisibility(View.GONE);
            backIcon.setVisibility(View.GONE);
        }

        updateLocationState();
        applyTheme(true);

        DelayedTaskRunner.postDelayed(() -> refreshDelayed(), 5000L);
    }

    public void refreshCityFragments() {
        for (int i = 0; i < fragmentMap.size(); i++) {
            Fragment fragment = (Fragment) pagerAdapter.getFragmentList().get(i);
            if (fragment instanceof CityWeatherFragment) {
                ((CityWeatherFragment) fragment).showEarlyWarning();
            }
        }
    }

}
