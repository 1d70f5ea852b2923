package com.lanbefen.weather.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.lanbefen.weather.view.FloatAdView;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import unnamed.CityListCallback;
import unnamed.CityWeatherLoader;
import unnamed.DelayedTaskScheduler;
import unnamed.EventBusHelper;
import unnamed.EventReporter;
import unnamed.JsonKeys;
import unnamed.LocationHelper;
import unnamed.LocationManager;
import unnamed.PermissionHelper;
import unnamed.RouteHelper;
import unnamed.TrackerUtil;
import unnamed.WeatherPageHelper;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public RelativeLayout cityLayout;
    public int loadState;

    public static List<CityInfoBean> cityInfoList;
    public static int selectedCityIndex;

    static {
        JsonKeys.decode("");
        JsonKeys.decode("");
        cityInfoList = new ArrayList<>();
        selectedCityIndex = 0;
    }

    public int refreshCount;

    public LinearLayout tabLayout;
    public PopupWindow popupWindow;
    public MainSectionsPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    public LinkedHashMap<String, Fragment> fragmentMap;

    public CustomNoScrollViewPager contentPager;

    public ConstraintLayout constraintLayout;

    public RelativeLayout bottomLayout;

    public String cityName;
    public WeatherViewModel viewModel;

    public RotateAnimation rotateAnimation;
    public RelativeLayout locationLayout;

    public ImageView backgroundImage;
    public RelativeLayout sunLayout;
    public ImageView locateIcon;

    public TextView temperatureText;

    public TextView titleText;
    public ImageView refreshIcon;
    public TextView weatherDescText;
    public TextView subtitleText;

    public TextView aqiText;
    public TextView humidityText;

    public TextView pressureText;
    public TextView visibilityText;

    public TextView windText;
    public FrameLayout alertFrame;

    public LinearLayout indicatorLayout;
    public LinearLayout forecastLayout;

    public ImageView menuIcon;
    public ImageView shareIcon;

    public View dividerView;

    public RelativeLayout headerLayout;

    public ImageView backIcon;

    public ImageView searchIcon;
    public LottieAnimationView lottieView;
    public View maskView;

    public FrameLayout loadingFrame;
    public View shadowView;
    public LinearLayout dotsLayout;
    public View toolbarView;

    public FrameLayout adFrame;

    public FloatAdView floatAdView;
    public FloatAdView2 floatAdSecond;

    public View statusView;
    public View coverView;
    public FloatAdView topFloatAd;

    public WeatherPageHelper weatherPageHelper;

    public int pageIndex = 0;

    public String currentCity = "";
    public String lastLocation = "";
    public Boolean locatedFlag = Boolean.FALSE;
    public boolean showToast = true;
    public boolean loadingFlag = false;
    public boolean visibleFlag = true;

    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isDetached()) {
                return;
            }
            switch (msg.what) {
                case 101:
                    handleRefreshMessage(WeatherFragment.this);
                    break;
            }
        }
    };
    // Re-posts itself every minute while the app is in the background.
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!AppUtils.isAppForeground()) {
                DelayedTaskScheduler.postDelayed(WeatherFragment.getRefreshRunnable(WeatherFragment.this), 60 * 1000);
            }
        }
    };

    public static void handleRefreshMessage(WeatherFragment fragment) {
        fragment.refreshWeather();
    }

    public boolean autoRefresh = true;
    public float scrollOffset = 0f;

    public RelativeLayout adContainer;

    public String pendingCity = "";

    public boolean isPaused = false;
    public boolean isHidden = false;

    public int tabPosition = 0;

    public final CityListCallback cityListener = new CityListCallback() {
        @Override
        public void onCityListLoaded(@NonNull List<CityInfoBean> cityInfos) {
            if (!isAdded()) return;

            if (cityInfos.size() > 0) {
                LocationModel locationInfo = new LocationModel();
                locationInfo.setProvince(cityInfos.get(0).getProvince());
                locationInfo.setCity(cityInfos.get(0).getDistrictcn());
                locationInfo.setDistrict(cityInfos.get(0).getNamecn());
                viewModel.updateLocation(locationInfo, JsonKeys.decode(""), JsonKeys.decode(""));

                setAdEnabled(WeatherFragment.this, false);

                cityInfoList = cityInfos;

                if (getLocatedFlag(WeatherFragment.this)) {
                    selectedCityIndex = cityInfoList.size() - 1;
                }

                updateCityPages(WeatherFragment.this, cityInfos);

                if (getResumed(WeatherFragment.this)) {
                    LocationManager.getInstance().stopLocation();
                    setLoadingFlag(WeatherFragment.this, false);
                    EventBusHelper.getInstance().getChannel(JsonKeys.decode("")).postValue(null);
                }

                if (!PermissionUtils.isGranted(JsonKeys.decode("")) && !PermissionHelper.isLocationEnabled(Utils.getApp())) {
                    CityWeatherLoader.getInstance().requestWeather(cityInfoList.get(0).getCitycode(), null);
                }
            } else {
                setAdEnabled(WeatherFragment.this, true);
                if (getVisibleToUser(WeatherFragment.this)) {
                    RouteHelper.record(LocationHelper.getInstance().getSource(), JsonKeys.decode(""));
                    ARouter.getInstance()
                            .build(Uri.parse(JsonKeys.decode("")))
                            .navigation();
                }
            }
        }
    };

    public boolean refreshPending = false;

    public WeatherFragment() {
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
        JsonKeys.decode("");
    }

    public static boolean setLoadingFlag(WeatherFragment fragment, boolean b) {
        fragment.loadingFlag = b;
        return b;
    }

    public static Boolean getLocatedFlag(WeatherFragment fragment) {
        return fragment.locatedFlag;
    }

    public static void updateCityPages(WeatherFragment fragment, List<CityInfoBean> cityInfos) {
        fragment.buildPages(cityInfos);
    }

    public static int setPageIndex(WeatherFragment fragment, int i) {
        fragment.pageIndex = i;
        return i;
    }

    public static RelativeLayout getLocationLayout(WeatherFragment fragment) {
        return fragment.locationLayout;
    }

    public static RelativeLayout getCityLayout(WeatherFragment fragment) {
        return fragment.cityLayout;
    }

    public static WeatherViewModel getViewModel(WeatherFragment fragment) {
        return fragment.viewModel;
    }

    public static String getCurrentCity(WeatherFragment fragment) {
        return fragment.lastLocation;
    }

    public static Runnable getRefreshRunnable(WeatherFragment fragment) {
        return fragment.refreshRunnable;
    }

    private void applyDefaultTheme() {
        applyTheme(true);
    }

    public static CityListCallback getCityListener(WeatherFragment fragment) {
        return fragment.cityListener;
    }

    private void applyThemeIfActive() {
        if (getHostActivity() != null
                && !getHostActivity().isFinishing()
                && !getHostActivity().isDestroyed()
                && isAdded()) {
            applyTheme(true);
        }
    }

    @SensorsDataInstrumented
    private void onForecastClick(View view) {
        TrackerUtil.putBoolean(JsonKeys.decode(""), true);
        forecastLayout.setVisibility(View.GONE);
        EventReporter.trackEvent(JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
