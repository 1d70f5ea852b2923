/*
 * Runs the weather home screen: a pager with one CityWeatherFragment per saved city, plus a header
 * that shows the located address, a loading or success indicator, page dots, banner and float ads,
 * and a settings popup. initData registers with EventBus, binds and aliases views through
 * setupPageChangeListener, initViews, initTopBar and setListeners, wires LiveData and DataStore
 * observers, then asks the view model for the city list. That list reaches cityListener, which
 * stores it in the static cityInfoList and cityList and calls buildPages, which fills the pager
 * through updatePagerAdapter. Page selection updates the static currentCityIndex, which the header
 * methods read; index 0 is treated as the located city. applyTheme turns the current city, config
 * value and scroll state into a light or dark header and status bar, and many handlers call it
 * again.
 */
package com.lanbefen.weather.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jakewharton.rxbinding2.view.RxView;
import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.lanbefen.database.bean.CityInfo;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.R;
import com.lanbefen.weather.ViewModelFactory;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.dialog.GoodPraiseDialog;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.lanbefen.weather.setting.FonSizeSettingActivity;
import com.lanbefen.weather.setting.SettingActivity;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.view.FloatAdView;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import com.lanbefen.weather.viewmodel.AppConfigController;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.arouter.IModuleSeenowService;
import com.wedev.tools.bean.MemberBean;
import com.wedev.tools.fragment.BaseFragment;
import com.wedev.tools.fragment.OubinBaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.AdConfig;
import unnamed.AdReporter;
import unnamed.AdSwitchConfig;
import unnamed.AppConfig;
import unnamed.AppConfigChecker;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.CacheStore;
import unnamed.CityCodeEvent;
import unnamed.CityConfig;
import unnamed.CityListObserver;
import unnamed.CityListCallback;
import unnamed.CityLocationStore;
import unnamed.CityWeatherLoader;
import unnamed.CloseInsertScreenEvent;
import unnamed.CurrentCityProvider;
import unnamed.DataStore;
import unnamed.DelayedTaskRunner;
import unnamed.DelayedTaskScheduler;
import unnamed.DeleteCityEvent;
import unnamed.DeviceIdProvider;
import unnamed.DeviceInfo;
import unnamed.EventBusHelper;
import unnamed.EventHub;
import unnamed.EventReporter;
import unnamed.EventTracker;
import unnamed.FeatureFlags;
import unnamed.FeatureState;
import unnamed.HomeGuideEvent;
import unnamed.JsonKeys;
import unnamed.LaunchStatusEvent;
import unnamed.LocationEvent;
import unnamed.LocationHelper;
import unnamed.LocationManager;
import unnamed.LocationStatusChecker;
import unnamed.ModuleServices;
import unnamed.PageEventLogger;
import unnamed.PermissionHelper;
import unnamed.PreferenceHelper;
import unnamed.PreferenceStore;
import unnamed.RecentCityStore;
import unnamed.RequestHelper;
import unnamed.RouteHelper;
import unnamed.SessionHolder;
import unnamed.ShareConfig;
import unnamed.ShareHelper;
import unnamed.StateHolder;
import unnamed.StatusBarHelper2;
import unnamed.StatusBarHelper;
import unnamed.StringKeys;
import unnamed.TagColorHelper;
import unnamed.TrackerUtil;
import unnamed.UserSession;
import unnamed.WeatherPageHelper;
import unnamed.WeatherRepository;

/**
 * Registered with ARouter under this path, so other modules can obtain the fragment by route
 * instead of by class.
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    /**
     * Bound to rl_back in initViews; initTopBar copies it into backLayout, which holds the overlay
     * that onBackPressed and onPopupClick close.
     */
    public RelativeLayout cityLayout;
    /**
     * Direction of the alert-frame slide: 1 moves the frame down by growing topMargin, any other
     * value moves it up. animateSlidingLayout switches it between 0 and 1 when a slide reaches its
     * bound.
     */
    public int loadState;

    /**
     * Static, so every instance shares it. The static block points cityList at the same list
     * object, and cityListener replaces both references together so the two always name one list.
     */
    public static List<CityInfoBean> cityInfoList;
    /**
     * Page that updatePagerAdapter shows after a rebuild. cityListener sets it to the last index
     * when locatedFlag is TRUE.
     */
    public static int selectedCityIndex;

    static {
        JsonKeys.decode("");
        JsonKeys.decode("");
        // Both static list fields start out as one shared empty list. findCityIndex and
        // getCityCode read cityList, and updatePagerAdapter reads cityInfoList, so they see the
        // same contents before the first load.
        cityInfoList = new ArrayList<>();
        cityList = cityInfoList;
        selectedCityIndex = 0;
    }

    /**
     * Holds the measured height of cityLocationLayout, which updateTopHeight stores after layout.
     * animateSlidingLayout uses it as the full travel of the alert frame and moves one tenth of it
     * per step.
     */
    public int refreshCount;

    /**
     * The ll_indicator row whose dots updatePageIndicator rebuilds. initTopBar also points
     * indicatorLayout at this same view, so updateIndicator recolors these dots.
     */
    public LinearLayout tabLayout;
    public PopupWindow popupWindow;
    /**
     * Created lazily by updatePagerAdapter. buildPages sets it to null, so the next update creates
     * a fresh adapter and attaches it to contentPager.
     */
    public MainSectionsPagerAdapter pagerAdapter;
    /**
     * Pages in city order, taken from fragmentMap values by buildPages. It stays null until the
     * first build, and updatePagerAdapter returns early until then.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Keyed by city code, with insertion order kept so the page order follows the city list. A
     * later city with the same code replaces the earlier fragment in its slot, so there can be
     * fewer pages than cities.
     */
    public LinkedHashMap<String, Fragment> fragmentMap;

    /**
     * The fragment_container pager. After initTopBar, viewPager refers to this same object.
     */
    public CustomNoScrollViewPager contentPager;

    public ConstraintLayout constraintLayout;

    public RelativeLayout bottomLayout;

    public String cityName;
    /**
     * Obtained in initViews from the hosting activity's ViewModelProvider, so other fragments of
     * the same activity share this instance.
     */
    public WeatherViewModel viewModel;

    /**
     * Assigned only by startLoadingAnimation. Once any loading animation has started,
     * showUpdateResult takes its animated success branch.
     */
    public RotateAnimation rotateAnimation;
    public RelativeLayout locationLayout;

    /**
     * Bound to iv_weather_icon; initWallpaper also exposes it as weatherIcon, which updateCityInfo
     * loads.
     */
    public ImageView backgroundImage;
    public RelativeLayout sunLayout;
    /**
     * Bound to iv_weather_icon_news; initWallpaper also exposes it as weatherImage.
     */
    public ImageView locateIcon;

    public TextView temperatureText;

    public TextView titleText;
    /**
     * Bound to iv_loading and copied into loadingIcon. It spins during loading and shows a success
     * drawable afterwards.
     */
    public ImageView refreshIcon;
    /**
     * Bound to tv_cityName and copied into cityNameText. It is marked selected in initViews so
     * long text can scroll as a marquee.
     */
    public TextView weatherDescText;
    public TextView subtitleText;

    public TextView aqiText;
    public TextView humidityText;

    public TextView pressureText;
    public TextView visibilityText;

    public TextView windText;
    /**
     * Bound to fl_alert by initTopBar. animateSlidingLayout moves it through its top margin, and
     * setListeners throttles its clicks.
     */
    public FrameLayout alertFrame;

    /**
     * initViews first binds it to back_button_news. initTopBar then copies that view into
     * backButtonNews and repoints this field to the dot row (tabLayout).
     */
    public LinearLayout indicatorLayout;
    /**
     * Bound to ll_get_vip; onForecastClick hides it.
     */
    public LinearLayout forecastLayout;

    public ImageView menuIcon;
    public ImageView shareIcon;

    /**
     * Bound to view_title_bg and also reachable as backgroundView. onScrolled sets its alpha from
     * scroll progress, and applyTheme and onPageSelected treat an alpha above 0.5 as an opaque
     * header.
     */
    public View dividerView;

    public RelativeLayout headerLayout;

    public ImageView backIcon;

    public ImageView searchIcon;
    public LottieAnimationView lottieView;
    public View maskView;

    /**
     * Assigned by initWallpaper; onScrolled does nothing until it is set.
     */
    public FrameLayout loadingFrame;
    public View shadowView;
    /**
     * Bound to ll_cityName and copied into cityNameLayout. checkLocationPermission hides it while
     * the location check fails.
     */
    public LinearLayout dotsLayout;
    public View toolbarView;

    /**
     * Bound to fl_top_ad. The ad handlers show or hide it together with floatAdView2.
     */
    public FrameLayout adFrame;

    /**
     * Bound to floatAdview1; updateFloatAdPosition moves it with tag 1.
     */
    public FloatAdView floatAdView;
    /**
     * Bound to floatAdview3; initTopBar copies it into floatAdView2, which the lifecycle and ad
     * handlers use.
     */
    public FloatAdView2 floatAdSecond;

    public View statusView;
    public View coverView;
    public FloatAdView topFloatAd;

    public WeatherPageHelper weatherPageHelper;

    public int pageIndex = 0;

    public String currentCity = "";
    public String lastLocation = "";
    /**
     * When TRUE, cityListener selects the last city in the list instead of keeping
     * selectedCityIndex.
     */
    public Boolean locatedFlag = Boolean.FALSE;
    public boolean showToast = true;
    public boolean loadingFlag = false;
    public boolean visibleFlag = true;

    /**
     * Runs on the main looper, so each posted slide step touches views on the UI thread. Messages
     * that arrive after the fragment is detached are dropped, and onDestroy clears the queue.
     */
    @SuppressLint("HandlerLeak")
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isDetached()) {
                return;
            }
            // Message 101 is the only one handled. It performs one slide step through
            // refreshWeather, and animateSlidingLayout posts the next 101 until the slide ends.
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
            // While the app is in the foreground this run does nothing, so the one-minute chain
            // ends. It restarts only when updateAdVisibility or setUserVisibleHint schedules the
            // runnable again.
            if (!AppUtils.isAppForeground()) {
                DelayedTaskScheduler.postDelayed(WeatherFragment.getRefreshRunnable(WeatherFragment.this), 60 * 1000);
            }
        }
    };

    /**
     * Static bridge for the handler: it forwards to refreshWeather, which performs one
     * animateSlidingLayout step.
     */
    public static void handleRefreshMessage(WeatherFragment fragment) {
        fragment.refreshWeather();
    }

    public boolean autoRefresh = true;
    /**
     * Last progress value from onScrolled. It is kept so applyTheme runs only when progress
     * crosses 0.5 and not on every scroll event.
     */
    public float scrollOffset = 0f;

    public FrameLayout adContainer;

    public String pendingCity = "";

    public boolean isPaused = false;
    public boolean isHidden = false;

    public int tabPosition = 0;

    /**
     * Receives the city list that viewModel.loadCity delivers through cityObserver. A non-empty
     * list rebuilds the pages, and an empty list routes the user away when the app is in the
     * foreground.
     */
    public final CityListCallback cityListener = new CityListCallback() {
        @Override
        public void onCityListLoaded(@NonNull List<CityInfoBean> cityInfos) {
            // The list can arrive after the fragment has been removed. Building pages needs the
            // child fragment manager and bound views, so a detached fragment ignores it.
            if (!isAdded()) return;

            // The first city becomes the view model's location: its province, getDistrictcn as the
            // city and getNamecn as the district.
            if (cityInfos.size() > 0) {
                LocationModel locationInfo = new LocationModel();
                locationInfo.setProvince(cityInfos.get(0).getProvince());
                locationInfo.setCity(cityInfos.get(0).getDistrictcn());
                locationInfo.setDistrict(cityInfos.get(0).getNamecn());
                viewModel.updateLocation(locationInfo, JsonKeys.decode(""), JsonKeys.decode(""));

                setAdEnabled(WeatherFragment.this, false);

                // Both static references are replaced together so that cityList readers
                // (findCityIndex, getCityCode, onPageSelected) and cityInfoList readers
                // (updatePagerAdapter) agree.
                cityInfoList = cityInfos;
                cityList = cityInfos;

                // With locatedFlag TRUE, the newest city is selected; for example, a list of 3
                // cities selects index 2.
                if (getLocatedFlag(WeatherFragment.this)) {
                    selectedCityIndex = cityInfoList.size() - 1;
                }

                updateCityPages(WeatherFragment.this, cityInfos);

                // Only when the resumed flag is set: location updates stop, the loading flag
                // clears and an EventBusHelper channel is posted null.
                if (getResumed(WeatherFragment.this)) {
                    LocationManager.getInstance().stopLocation();
                    setLoadingFlag(WeatherFragment.this, false);
                    EventBusHelper.getInstance().getChannel(JsonKeys.decode("")).postValue(null);
                }

                // Without the permission and with location services off, the weather for the first
                // city is requested directly by its city code.
                if (!PermissionUtils.isGranted(JsonKeys.decode("")) && !PermissionHelper.isLocationEnabled(Utils.getApp())) {
                    CityWeatherLoader.getInstance().requestWeather(cityInfoList.get(0).getCitycode(), null);
                }
            } else {
                // An empty list sets adEnabled. If the app is not yet in the foreground,
                // getLaunchStatus performs the same navigation later when the launch event
                // arrives.
                setAdEnabled(WeatherFragment.this, true);
                if (isInForeground(WeatherFragment.this)) {
                    RouteHelper.record(LocationHelper.getInstance().getSource(), JsonKeys.decode(""));
                    ARouter.getInstance()
                            .build(Uri.parse(JsonKeys.decode("")))
                            .navigation();
                }
            }
        }
    };

    /**
     * Set through setRefreshFlag by a repository observer. refreshPendingState clears it and
     * reloads the city list once, one second after onResume.
     */
    public boolean refreshPending = false;

    /**
     * Public no-argument constructor, which the platform needs in order to re-create the fragment;
     * the calls inside discard their results.
     */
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

    /**
     * Static accessors like this one let the anonymous listeners reach instance state; the setters
     * return the value they write so callers can use them inside expressions.
     */
    public static boolean setLoadingFlag(WeatherFragment fragment, boolean b) {
        fragment.loadingFlag = b;
        return b;
    }

    /**
     * Returns the boxed field. It starts as Boolean.FALSE, so the unboxing in cityListener has a
     * value to work with.
     */
    public static Boolean getLocatedFlag(WeatherFragment fragment) {
        return fragment.locatedFlag;
    }

    /**
     * Forwards to buildPages, which needs a non-empty list because it reads cities.get(0).
     */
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

    /**
     * Returns lastLocation, the field onScrolled also uses as its key into AppState.cityFlagMap.
     */
    public static String getCurrentCity(WeatherFragment fragment) {
        return fragment.lastLocation;
    }

    public static Runnable getRefreshRunnable(WeatherFragment fragment) {
        return fragment.refreshRunnable;
    }

    /**
     * Requests a light theme. applyTheme still recomputes the final theme from city flags, config
     * and header alpha.
     */
    private void applyDefaultTheme() {
        applyTheme(true);
    }

    public static CityListCallback getCityListener(WeatherFragment fragment) {
        return fragment.cityListener;
    }

    /**
     * Applies the theme only while the host activity is alive and the fragment is attached, the
     * same conditions applyTheme checks itself, plus a null check on getHostActivity.
     */
    private void applyThemeIfActive() {
        if (getHostActivity() != null
                && !getHostActivity().isFinishing()
                && !getHostActivity().isDestroyed()
                && isAdded()) {
            applyTheme(true);
        }
    }

    /**
     * Close handler for the forecast strip, reached from closeIcon through onMenuClick: it records
     * a flag, hides forecastLayout and reports an event before passing the click to the analytics
     * helper.
     */
    @SensorsDataInstrumented
    private void onForecastClick(View view) {
        TrackerUtil.trackFlag(JsonKeys.decode(""), true);
        forecastLayout.setVisibility(View.GONE);
        EventReporter.trackEvent(JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""), JsonKeys.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bound to iv_location. onPageSelected shows it only on page 0, and applyTheme switches its
     * drawable between normal and failure icons.
     */
    public View locationIcon;
    /**
     * Bound to ll_error_tip. setListeners shows it under a device-id and feature check, and
     * hideErrorTip hides it.
     */
    public LinearLayout errorLayout2;
    /**
     * The rl_back overlay, copied from cityLayout. While it is visible, onBackPressed closes it by
     * clicking backButtonNews.
     */
    public RelativeLayout backLayout;
    public CustomNoScrollViewPager viewPager;
    public LinearLayout backButtonNews;

    public int currentPage;
    /**
     * Page shown before the latest selection. onPageSelected compares against it to decide whether
     * to notify the old and new pages.
     */
    public int currentIndex = 0;
    public String currentCityName = "";
    /**
     * Set by setDataHelper, which also fills weatherConfig with the same object. The alert-frame
     * click invokes it when it is present.
     */
    public AppSettings dataHelper;
    public TextView androidIdText;
    public TextView cityTitleText; // city title text
    /**
     * Set only by getLaunchStatus. cityListener navigates for an empty city list only after this
     * is true.
     */
    public boolean inForeground;
    public PopupWindow morePopupWindow;
    /**
     * Set TRUE by observeViewModel before its fallback weather load, and reset to false by
     * resetToLocation.
     */
    public Boolean adShown = Boolean.FALSE;
    /**
     * Set true by cityListener when no cities exist and false otherwise. getLaunchStatus reads it
     * to perform the deferred navigation.
     */
    public boolean adEnabled;

    /**
     * Located city and district text, written by updateLocation and updateCityInfo.
     * updateHeaderView shows it, and updateLocationText uses its emptiness to hide the hint.
     */
    public String locationName;
    public TextView cityNameText;
    public LinearLayout cityNameLayout;
    public ImageView loadingIcon;
    public LottieAnimationView loadingAnimation;

    public boolean isFirstLoad = true;

    /**
     * Static index of the visible page, shared across instances. Header methods treat 0 as the
     * located city, and getCityCode uses it to pick the code to load.
     */
    public static int currentCityIndex;
    public int cityIndex;
    /**
     * Not bound in initViews, so updateFloatAdPosition checks it for null.
     */
    public FloatAdView bottomFloatAd;
    public FloatAdView2 floatAdView2;
    /**
     * Gate checked by cityListener before it stops location and clears the loading flag.
     */
    public boolean resumed = false;

    /**
     * Runs 1.5 seconds after the success animation starts. Page 0 gets the located name back with
     * the loading visuals hidden; any other page clears and hides the name row.
     */
    private void updateHeaderView() {
        if (currentCityIndex == 0) {
            cityNameText.setText(locationName);
            cityNameLayout.setVisibility(View.VISIBLE);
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
        // The tag argument is not read; any notification on this channel hides the tip.
        errorLayout2.setVisibility(View.GONE);
    }


    /**
     * Removes the pending refreshRunnable first, so no refresh is queued for ads that are now
     * hidden, then hides the ad frame and banner.
     */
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
        // Click on anchorView: opens the more-settings popup below it, then passes the click to
        // the analytics helper.
        showMorePopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAdClick(View v) {
        // Builds an ad path from two keys and reports a click with its slot id and placement for
        // the hosting activity. calendarLayout clicks route here.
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
        // With the ad config ready and the ads allowed, the runnable is removed before posting, so
        // each update restarts the 15-second delay instead of adding another pending run.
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

    /**
     * Opened from the popup's font_setting entry: it starts FonSizeSettingActivity and records the
     * click.
     */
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

    /**
     * The map content is not read. This handler can only hide the ads when the config is not
     * ready; showing them is left to updateAdVisibility.
     */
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
    public static boolean isInForeground(WeatherFragment weatherFragment) {
        return weatherFragment.inForeground;
    }

    /**
     * 根据index返回fragment
     */
    public static Fragment getFragment(WeatherFragment weatherFragment, int i) {
        return weatherFragment.getPageFragment(i);
    }

    /**
     * Written by cityListener; getLaunchStatus reads it through the field.
     */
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

    /**
     * Opened from the rootLayout entry. Writing true under the same key that updateLocationState
     * checks means the next updateLocationState call no longer offers the entry: didHandleCache
     * becomes true, so unless location is enabled both anchorView and rootLayout are hidden.
     */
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
        // Reacts only when the tag names the current city. The TRUE check also treats a missing
        // map entry as false.
        if (currentCityName.equals(tag)) {
            boolean isHomeIconAnim = AppState.tabStates.get(currentCityName) == Boolean.TRUE;
            applyTheme(isHomeIconAnim);
        }
    }


    /**
     * Unlike hideAdViews, this leaves any pending refreshRunnable in place.
     */
    private void hideBannerAds(String str) {
        floatAdView2.setVisibility(View.GONE);
        adFrame.setVisibility(View.GONE);
    }

    /**
     * Closes the back overlay: it sends a broadcast whose action comes from StringKeys, swaps
     * backLayout for headerLayout, clears AppState.locationEnabled and reapplies the status bar.
     * backButtonNews clicks and onBackPressed both end here.
     */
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

    /**
     * Forwards to updateIndicator, which recolors the dots for the given page.
     */
    public static void setSelectedTab(WeatherFragment weatherFragment, int i) {
        weatherFragment.updateIndicator(i);
    }

    public static View getLocationIcon(WeatherFragment weatherFragment) {
        return weatherFragment.locationIcon;
    }

    /**
     * Shares the app name with a title and a URL from AppConfig. requireContext throws if the
     * fragment is detached.
     */
    @SensorsDataInstrumented
    private void onShareClick(View v) {
        ShareHelper.instance.share(requireContext(),
                ShareConfig.shareTitle,
                AppUtils.getAppName(), StringKeys.get(""),
                AppConfig.getInstance().getShareUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static View getDividerView(WeatherFragment weatherFragment) {
        return weatherFragment.dividerView;
    }

    public ImageView imageView;
    public TextView textView;
    public boolean requestLimitReached = false;
    /**
     * Field initializers run in textual order, so cityListener above is already set when this
     * wrapper is built. deleteCityData removes this observer from the view model.
     */
    public final CityListObserver cityObserver = new CityListObserver(cityListener);

    /**
     * The reason is not read. With a cached location, it jumps to page 0 and reloads through
     * updateLocation with the permission flag true, which skips the resolve step.
     */
    private void resetToLocation(String reason) {
        LocationModel location = LocationHelper.getCachedLocation(requireContext());
        if (location != null) {
            currentCityIndex = 0;
            adShown = false;
            viewPager.setCurrentItem(currentCityIndex);
            updateLocation(location, true);
        }
    }

    /**
     * Marks the app as in the foreground. If an empty city list arrived earlier (adEnabled), it
     * performs the navigation that cityListener skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchStatusEvent launchStatusEvent) {
        inForeground = true;
        if (adEnabled) {
            ARouter.getInstance().build(Uri.parse(StringKeys.getString("")))
                    .navigation();
        }
    }
    /**
     * Persists the code of the selected page; onPageSelected posts this event on every selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityCode(CityCodeEvent event) {
        CacheStore.saveString(StringKeys.getKey(""), event.cityCode);
    }

    /**
     * Detaches cityObserver, so later city-list loads no longer reach cityListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(DeleteCityEvent deleteCityEvent) {
        viewModel.removeObserver(cityObserver);
    }

    /**
     * Turns off the light status bar while the fragment is hidden; onVisible applies the
     * configured style again.
     */
    @Override
    public void onInvisible(){
        super.onInvisible();
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarHelper.setLightStatusBar(getActivity(), false);
        }
    }

    /**
     * Allows the praise dialog at most once per calendar day. The stored time defaults to 0, which
     * is not today, so the first tap opens the dialog.
     */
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

    /**
     * Resumes the banner ad, then checks refreshPending one second later so a flagged city reload
     * runs after the view has settled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (floatAdView2 != null) {
            floatAdView2.resumeAd();
        }
        DelayedTaskRunner.postDelayed(this::refreshPendingState, 1000L);
    }

    /**
     * Clears two DataStore strings and pauses the banner ad.
     */
    @Override
    public void onPause() {
        super.onPause();
        DataStore.putString(StringKeys.getString(""), "");
        DataStore.putString(StringKeys.getString(""), "");
        if(floatAdView2!=null){
            floatAdView2.pauseAd();
        }
    }

    /**
     * Pairs with the register call in initData, so each created view holds one EventBus
     * registration; EventBus throws if the same subscriber registers twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request 1001: a valid location from the location service records the time, clears a flag,
     * reports and hides the location tip; an invalid one sets the flag and reports.
     */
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

    /**
     * Counts fragment creations in CacheStore. The read defaults to 0, so the first creation
     * stores 1.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long launchNumber = CacheStore.getLong(StringKeys.getString(""), 0L);
        launchNumber++;
        CacheStore.putLong(StringKeys.getString(""), launchNumber);
    }

    public static FrameLayout getAdContainer(WeatherFragment weatherFragment) {
        return weatherFragment.adContainer;
    }

    public static LinkedHashMap getFragmentMap(WeatherFragment weatherFragment) {
        return weatherFragment.fragmentMap;
    }

    /**
     * Clears queued slide steps so none run after destruction, then drops the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mainHandler!=null){
            mainHandler.removeCallbacksAndMessages(null);
        }
        mainHandler = null;
    }

    /**
     * Same event type as updateTvLocation, so each posted LocationEvent reaches both subscribers.
     * Here, loading starts the spinner and a finished load shows the result; for example, an event
     * for city 2 while page 0 is shown is ignored.
     */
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


    /**
     * Type 6 opens the more-settings popup through onCreateHook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHomeGuide(HomeGuideEvent event) {
        if (event.getType() == 6) {
            onCreateHook();
        }
    }

    /**
     * Counts closed insert-screen ads in AppState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertScreenEvent event) {
        AppState.insertScreenCount++;
        int index = cityIndex;
        int pending = AppState.pendingFlag;
    }

    /**
     * The iv_more_setting view, copied from maskView. The popup drops down below it, and
     * updateLocationState toggles its visibility.
     */
    public View anchorView;


    /**
     * Cleared by updateLocationState when the current city code matches its list. showMorePopup
     * reads it only while first building the popup, so later changes do not affect an existing
     * popup.
     */
    public boolean hasLocationPermission = true;
    /**
     * Written only by applyTheme. The dots and loading icons read it to pick white or grey
     * drawables.
     */
    public boolean isLightTheme = true;

    public AppSettings weatherConfig;


    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    /**
     * Applies the configured status-bar style when the host activity and its window exist.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (getHostActivity() != null && getHostActivity().getWindow() != null) {
            StatusBarHelper.applyStatusBarStyle(getHostActivity(),
                    AppConfig.lightStatusBar);
        }

    }

    /**
     * Hidden: two DataStore strings are cleared and the refresh runnable is cancelled. Visible:
     * the runnable is scheduled after 3 seconds unless a logged-in user lacks a stored preference
     * key, then a city-code check may clear a DataStore string.
     */
    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        boolean skipRefresh = false;
        if (!z) {
            DataStore.putString(
                    StringKeys.resolve(""),
                    "");
            DataStore.putString(
                    StringKeys.resolve(""),
                    "");
            DelayedTaskScheduler.cancel(refreshRunnable);
        } else {
            if (UserSession.current.isLoggedIn() && !PreferenceStore.contains(StringKeys.resolve(""))) {
                skipRefresh = true;
            }
            if (!skipRefresh) {
                DelayedTaskScheduler.postDelayed(refreshRunnable, 3000L);
            }
            if (CityConfig.getCityConfig()
                    .getCityCode()
                    .equals(StringKeys.resolve(""))|| CityConfig.getCityConfig().getCityCode().equals(StringKeys.resolve(""))|| CityConfig.getCityConfig()
            .getCityCode().equals(StringKeys.resolve(""))) {
                DataStore.putString(
                        StringKeys.resolve(""),
                        "");
            }
        }
    }

    /**
     * Runs for the same LocationEvent as UpdateLocation and asks the event to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTvLocation(LocationEvent locationEvent) {
        locationEvent.reload();
    }

    /**
     * Slides the alert frame one step and reschedules itself until it is fully shown or hidden
     */
    public final void animateSlidingLayout() {
        // Trace with a height of 200: moving up from 0 in steps of 20, the margin reaches -200,
        // which is not below -200, and then -220. That step flips loadState to 1 and snaps the
        // margin to -200; the next slide goes down to 0 and flips it back.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.alertFrame.getLayoutParams();
        if (this.loadState != 1) {
            layoutParams.topMargin -= this.refreshCount / 10;
        } else {
            layoutParams.topMargin += this.refreshCount / 10;
        }
        if (layoutParams.topMargin < (-this.refreshCount) || layoutParams.topMargin > 0) {
            mainHandler.removeMessages(101);
            // The last step overshoots the bound, so the direction flips and the margin snaps to
            // the exact end: -height when hidden, 0 when shown.
            this.loadState = this.loadState == 0 ? 1 : 0;
            layoutParams.topMargin = this.loadState != 0 ? -this.refreshCount : 0;
            this.alertFrame.setLayoutParams(layoutParams);
            return;
        }
        this.alertFrame.setLayoutParams(layoutParams);
        // Queues the next step in 10 ms. mainHandler turns message 101 into refreshWeather, which
        // calls back here.
        this.mainHandler.sendEmptyMessageDelayed(101, 10);
    }

    /**
     * Update pager adapter with current city data
     */
    public final void updatePagerAdapter() {
        // Does nothing before buildPages has produced fragments or while the city list is empty.
        if (cityInfoList == null || cityInfoList.size() == 0 || fragments == null) {
            return;
        }
        // A null adapter (first run, or after buildPages) gets a new one attached to contentPager;
        // otherwise the existing adapter just receives the new list.
        if (pagerAdapter == null) {
            pagerAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
            contentPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        // Jumps to selectedCityIndex without smooth scrolling, then rebuilds the dots for the
        // current page count.
        contentPager.setCurrentItem(selectedCityIndex, false);
        updatePageIndicator(fragments.size(), selectedCityIndex);
    }

    /**
     * Both fields hold the same object; the alert-frame click uses dataHelper.
     */
    public void setDataHelper(AppSettings dataHelperSp) {
        this.weatherConfig = dataHelperSp;
        this.dataHelper = dataHelperSp;
    }


    public final void showUpdateResult(boolean noCity) {
        // Stops when the location check fails, leaving the error layout that the check just
        // showed.
        if (checkLocationPermission()) return;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringKeys.resolve(""));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(
                StringKeys.resolve("")));
        simpleDateFormat.format(new Date(System.currentTimeMillis()));
        dotsLayout.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.VISIBLE);
        // After a spin has run, the rotation stops, the success drawable is set and hidden, and
        // the Lottie success animation plays; the header is restored 1.5 seconds later by
        // updateHeaderView.
        if (this.rotateAnimation != null) {
            refreshIcon.clearAnimation();
            refreshIcon.setImageResource(isLightTheme ? R.drawable.ic_loading_success : R.drawable.ic_loading_success_black);
            refreshIcon.setVisibility(View.INVISIBLE);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setAnimation(StringKeys.resolve(""));
            lottieView.playAnimation();
            weatherDescText.setText(StringKeys.resolve(""));
            // new Handler() binds to the calling thread's looper, the main thread here because the
            // EventBus subscriber runs on MAIN. onDestroy does not clear this post.
            new Handler().postDelayed(this::updateHeaderView, 1500);
        } else {
            refreshIcon.setVisibility(View.GONE);
            weatherDescText.setText(locationName);
        }
    }

    public void checkActivity() {
        getHostActivity();
    }

    /**
     * Update the page indicator dots
     */
    public final void updatePageIndicator(int pageCount, int selectedPosition) {
        if (!isAdded()) {
            return;
        }
        // Old dots are removed first so repeated calls do not pile up. With 0 or 1 pages the row
        // stays empty.
        tabLayout.removeAllViews();

        if (pageCount <= 1) return;

        int dotSize = getResources().getDimensionPixelSize(R.dimen.cpt_5dp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        // The right margin is 1.6 dot widths, truncated; for example, a 10 px dot gets 16 px of
        // spacing.
        params.rightMargin = (int) (dotSize * 1.6);

        // getContext is checked as well as isAdded because the views below need a context.
        Context context = getContext();
        if (context == null) return;

        for (int i = 0; i < pageCount; i++) {
            View indicator = new View(context);

            int drawableRes;
            // The selected page gets the solid drawable and the others the translucent one, in
            // white for the light theme and grey for the dark theme.
            if (i == selectedPosition) {
                drawableRes = isLightTheme ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_ff666666;
            } else {
                drawableRes = isLightTheme ? R.drawable.corner_12_solid_66ffffff : R.drawable.corner_12_solid_66666666;
            }

            indicator.setBackgroundResource(drawableRes);
            tabLayout.addView(indicator, params);
        }
    }

    /**
     * Handle page change event
     */
    public final void onPageChanged(int position) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    /**
     * Start loading animation
     */
    public final void startLoadingAnimation() {
        // Stops before animating when the location check fails.
        if (checkLocationPermission()) return;
        // A new rotation is built on each call, one turn every 2 seconds around the icon center,
        // linear and endless; starting it on refreshIcon replaces any running spin.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        dotsLayout.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.VISIBLE);
        refreshIcon.setImageResource(isLightTheme ? R.drawable.ic_loading : R.drawable.ic_loading_black);
        refreshIcon.startAnimation(rotateAnimation);
        weatherDescText.setText(StringKeys.resolve(""));
    }

    /**
     * Show more options popup window
     */
    public final void showMorePopup() {
        // The popup is built once and reused, so the permission check and click wiring below run
        // only on the first call.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_more_setting_pop, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            View fontSettingView = popupWindow.getContentView().findViewById(R.id.font_setting);
            View praiseView = popupWindow.getContentView().findViewById(R.id.good_praise);
            View settingLayout = popupWindow.getContentView().findViewById(R.id.setting_layout);
            View fontSettingHelpView = popupWindow.getContentView().findViewById(R.id.view_font_setting_help);
            // Without the permission flag, both the font-setting entry and its helper view stay
            // hidden.
            if (!hasLocationPermission) {
                fontSettingHelpView.setVisibility(View.GONE);
                fontSettingView.setVisibility(View.GONE);
            }

            fontSettingView.setOnClickListener(view2 -> onSettingClick(view2));
            praiseView.setOnClickListener(view2 -> onPraiseClick(view2));
            // The popup's settings row logs, resets SessionHolder.current and reports an event.
            settingLayout.setOnClickListener(view2 -> {
                PageEventLogger.logEvent(StringKeys.resolve(""));
                SessionHolder.current.reset();
                EventReporter.report(StringKeys.resolve(""), StringKeys.resolve(""),
                        StringKeys.resolve(""), StringKeys.resolve(""),
                        StringKeys.resolve(""), StringKeys.resolve(""),
                        StringKeys.resolve(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            });
        }
        // Shown below anchorView with no offset; it closes on outside touches because it is
        // focusable and outside-touchable.
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    public RelativeLayout settingLayout;
    public RelativeLayout calendarLayout;
    public ImageView closeIcon;
    public RelativeLayout errorLayout;
    public View shareButton;
    public View errorView;
    public boolean stateFlag;

    /**
     * Called at the end of initTopBar, after the alias fields it uses (settingLayout, errorView,
     * closeIcon, anchorView and others) are assigned; calling it earlier would hit null views.
     */
    @SuppressLint("CheckResult")
    public final void setListeners() {
        // settingLayout is the ll_setting view: it reports an event and opens SettingActivity.
        settingLayout.setOnClickListener(new View.OnClickListener() {
            /**
             * Method invoked whenever a click event happens.
             *
             * @param v View triggering the click.
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventReporter.track(
                        JsonKeys.key(""),
                        JsonKeys.key(""),
                        JsonKeys.key(""),
                        JsonKeys.key(""),
                        JsonKeys.key("")
                );
                requireActivity().startActivity(new Intent(requireContext(), SettingActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // errorView is the view_setting_icon view: it logs, reads the session state and reports
        // two events.
        errorView.setOnClickListener(new View.OnClickListener() {
            /**
             * Method invoked whenever a click event happens.
             *
             * @param v View triggering the click.
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PageEventLogger.track(JsonKeys.key(""));
                StateHolder.session.isActive();
                EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
                EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // view_share may be missing from the layout, so the listener is set only when it exists;
        // applyTheme checks it the same way.
        if (shareButton != null) {
            shareButton.setOnClickListener(view -> {
                onShareClick(view);
            });
        }

        // Navigates to a route with two boolean extras and one string extra, after logging the
        // click.
        errorLayout.setOnClickListener(view -> {
            PageEventLogger.track(JsonKeys.key(""));
            ARouter.getInstance().build(JsonKeys.key(""))
                    .withBoolean(JsonKeys.key(""), true)
                    .withBoolean(JsonKeys.key(""), true)
                    .withString(JsonKeys.key(""), JsonKeys.key(""))
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Only the first alert-frame click in each 2-second window passes; the rest are dropped
        // before the handler runs on the main thread.
        RxView.clicks(alertFrame)
                .throttleFirst(2, TimeUnit.SECONDS) // 2秒内只能点击一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventReporter.track(
                                JsonKeys.key(""),
                                JsonKeys.key(""),
                                JsonKeys.key(""),
                                JsonKeys.key(""),
                                JsonKeys.key("")
                        );

                        EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
                        ARouter.getInstance().build(Uri.parse(JsonKeys.key("")))
                                .navigation();

                        PageEventLogger.track(JsonKeys.key(""));
                        // dataHelper comes from setDataHelper and may never have been set.
                        if (dataHelper != null) {
                            dataHelper.invoke();
                        }

                        EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));

                    }
                });

        // Back-button clicks close the overlay through onPopupClick; onBackPressed triggers the
        // same path with performClick.
        backButtonNews.setOnClickListener(view -> {
            onPopupClick(view);
        });

        calendarLayout.setOnClickListener(view -> {
            onAdClick(view);
        });


        // The tip appears only when a preference key is absent, the device id matches, the feature
        // is enabled and a stored count is below 4; a count of 3 shows it and 4 does not.
        if (!PreferenceStore.contains(JsonKeys.key("")) &&
                (DeviceInfo.getId().equals(JsonKeys.key("")) || (DeviceInfo.getId().equals(JsonKeys.key("")) && !AppConfig.debugEnabled) || DeviceInfo.getId().equals(JsonKeys.key(""))) &&
                FeatureState.instance.isEnabled() && PreferenceStore.getInt(JsonKeys.key("")) < 4) {
            errorLayout2.setVisibility(View.VISIBLE);
            EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
        }

        // Navigates to a route chosen by device id, reports the click and passes it to the
        // analytics helper.
        errorLayout2.setOnClickListener(view -> {
            if (!DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key(""))) {
                if (DeviceInfo.getId().equals(JsonKeys.key(""))) {

                }
            }
            String route;
            if (DeviceInfo.getId().equals(JsonKeys.key(""))) {
                route = "";
            } else {
                route = "";
            }

            ARouter.getInstance().build(JsonKeys.key(route)).navigation();

            EventReporter.track(
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key("")
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

        // closeIcon (iv_close) hides the forecast strip through onMenuClick and onForecastClick.
        closeIcon.setOnClickListener(view -> {
            onMenuClick(view);
        });

        anchorView.setOnClickListener(view -> {
            onClickWeather(view);
        });

    }


    public TextView addressText;
    public TextView cityHintText;
    public ImageView fontSettingIcon;

    public View backgroundView;
    public View addCityButton;

    /**
     * Returns null before the first adapter exists; afterwards it asks the adapter for the page at
     * that position.
     */
    public final Fragment getPageFragment(int position) {
        return pagerAdapter != null ? pagerAdapter.getItem(position) : null;
    }

    public void refreshInfoAd() {
        floatAdView2.refresh();
    }

    /**
     * With ads enabled in the config, it shows the back overlay, hides the header and turns on the
     * light status bar.
     */
    public void updateLocationView() {
        if (AdConfig.instance.isAdEnabled()){
            backLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            AppState.statusBarLight = true;
            StatusBarHelper.setLightStatusBar(getActivity(), AppState.statusBarLight);
        }

    }

    /**
     * Moves both float ads horizontally, tagging the first with 1 and the bottom one with 2;
     * bottomFloatAd may be null.
     */
    public void updateFloatAdPosition(int xOffset, int yOffset) {
        if (floatAdView != null) {
            floatAdView.updatePosition(xOffset, 1);
        }
        if (bottomFloatAd != null) {
            bottomFloatAd.updatePosition(xOffset, 2);
        }
    }

    /**
     * The incoming flag is overwritten by the first check, so the result depends on the current
     * city's flag, the config value, the header alpha and the blocked check. Later checks override
     * earlier ones in order, and the final value sets the status bar, the colors, the icons and
     * the dots.
     */
    public void applyTheme(boolean isLight) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        // Light header when the city is flagged or the config matches one of these keys
        if (AppState.cityFlags.get(currentCityName) == Boolean.TRUE ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key("")))) {
            isLight = true;
        } else {
            isLight = false;
        }
        if (AppConfig.getInstance().getValue().equals(StringKeys.key(""))||AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            if (AppState.cityFlags.get(currentCityName) == Boolean.TRUE) {
                isLight = true;
            } else {
                isLight = false;
            }
        }
        // An opaque header wins over the city flag, for example an alpha of 0.6 with no matching
        // config gives the light theme.
        if (backgroundView.getAlpha() > 0.5) {
            isLight = true;
        }
        // For these two config values the rule reverses: the city flag can turn the theme light,
        // but an opaque header turns it dark.
        if (AppConfig.getInstance().getValue().equals(StringKeys.key(""))||AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            if(AppState.cityFlags.get(currentCityName) == Boolean.TRUE){
                isLight = true;
            }
            if (backgroundView.getAlpha() > 0.5) {
                isLight = false;
            }
        }
        // These three config values force the dark theme and clear the light status bar at once.
        if (AppConfig.getInstance().getValue().equals(StringKeys.key("")) || AppConfig.getInstance().getValue().equals(StringKeys.key("")) || AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            if (getActivity() != null) {
                StatusBarHelper2.setLightStatusBar(getActivity(), false);
            }
            isLight = false;
        }
        if(LocationStatusChecker.isBlocked()){
            isLight = false;
        }
        // Stored before the views are recolored so updateIndicator below and the loading icons use
        // matching drawables.
        isLightTheme = isLight;
        StatusBarHelper2.setLightStatusBar(requireActivity(), isLight);
        if (isLight) {
            addressText.setTextColor(getResources().getColor(R.color.city_color));
            cityNameText.setTextColor(getResources().getColor(R.color.city_address_color));
            cityHintText.setTextColor(getResources().getColor(R.color.city_address_color));
            cityTitleText.setTextColor(getResources().getColor(R.color.city_address_color));
            locationIcon.setBackgroundResource(R.drawable.ic_location);
            errorView.setBackgroundResource(R.drawable.ic_index_setting_0);
            if (shareButton != null) {
                shareButton.setBackgroundResource(R.drawable.ic_wechat_share_white);
            }
            // When the checker is not loaded or not available, the location icon switches to the
            // failure drawable, replacing the one set just above.
            if (!(AppConfigChecker.instance.isLoaded() && AppConfigChecker.instance.isAvailable(requireActivity()))) {
                locationIcon.setBackgroundResource(R.drawable.ic_location_fail);
            }
            addCityButton.setBackgroundResource(R.drawable.ic_add);//添加城市图标
            fontSettingIcon.setImageResource(R.drawable.ic_font_setting1_white);//字体设置图标

        } else {
            addressText.setTextColor(getResources().getColor(R.color.city_color_dark));
            cityNameText.setTextColor(getResources().getColor(R.color.city_address_color_dark));
            cityHintText.setTextColor(getResources().getColor(R.color.city_address_color_dark));
            cityTitleText.setTextColor(getResources().getColor(R.color.city_address_color_dark));
            locationIcon.setBackgroundResource(R.drawable.ic_location_black);
            errorView.setBackgroundResource(R.drawable.ic_index_setting_black);
            if (shareButton != null) {
                shareButton.setBackgroundResource(R.drawable.ic_wechat_share);
            }
            if (!(AppConfigChecker.instance.isLoaded() && AppConfigChecker.instance.isAvailable(requireActivity()))) {
                locationIcon.setBackgroundResource(R.drawable.ic_location_fail_black);
            }
            addCityButton.setBackgroundResource(R.drawable.ic_add_black);
            fontSettingIcon.setImageResource(R.drawable.ic_font_setting1);


        }
        // Repaints the dots for the current page with the new theme.
        updateIndicator(currentCityIndex);
        // Final override: these two config values always end with the light status bar off.
        if (AppConfig.getInstance().getValue().equals(StringKeys.key("")) ||
                AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            StatusBarHelper2.setLightStatusBar(requireActivity(), false);
        }//更新状态栏颜色
    }

    public ConstraintLayout rootLayout;
    public static List<CityInfoBean> cityList;
    public TextView descriptionText;
    public String cityLabel = "";
    public float headerAlpha = 0;
    /**
     * Set by the first buildPages. That first build updates the adapter at once; later builds post
     * the update through DelayedTaskRunner.
     */
    public boolean initialized;


    /**
     * Consumes the back press while the overlay is open by closing it; otherwise the base class
     * decides.
     */
    @Override
    public boolean onBackPressed() {
        if (backLayout.getVisibility() == View.VISIBLE) {
            backButtonNews.performClick();
            return true;
        } else
            return super.onBackPressed();
    }

    /**
     * View binding happens here: initViews runs before the listener is added, so initData must
     * call this before anything touches views. It also starts fragmentMap as an empty map.
     */
    public final void setupPageChangeListener() {
        initViews();
        if (viewPager == null) return;
        fragmentMap = new LinkedHashMap<>();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                StringKeys.getKey("");
                final String cityName = StringKeys.getKey("") + position;
                if (getFragmentMap(WeatherFragment.this) == null) {
                    return;
                }
                if (isDetached() || !isAdded()) {
                    return;
                }
                // During onPageSelected the pager already reports the new item, so this compares
                // the new page with currentIndex, the page shown before.
                int oldPosition = getViewPager(WeatherFragment.this).getCurrentItem();
                // 切换页面时通知旧页面隐藏、新页面显示
                if (oldPosition != getTabIndex(WeatherFragment.this)) {
                    // The previous page is told it is hidden, both indexes move to the new page,
                    // then the new page is told it is shown and the dots follow.
                    Fragment oldFragment = getFragment(WeatherFragment.this, getTabIndex(WeatherFragment.this));
                    if (oldFragment instanceof BaseFragment) ((BaseFragment) oldFragment).onPageHide();
                    setCurrentIndex(WeatherFragment.this, oldPosition);
                    currentCityIndex = position;
                    Fragment c = getFragment(WeatherFragment.this, getTabIndex(WeatherFragment.this));
                    if (c instanceof BaseFragment) ((BaseFragment) c).onPageShow();
                    setSelectedTab(WeatherFragment.this, oldPosition);
                }

                // cityList must have an entry for every page, since the position indexes it
                // directly; onCityCode stores the posted code.
                EventBus.getDefault().post(new CityCodeEvent(cityList.get(position).getCitycode()));
                // Pages come from buildPages, so they are CityWeatherFragment instances; null
                // before an adapter exists.
                CityWeatherFragment cityWeatherFragment = (CityWeatherFragment) getFragment(WeatherFragment.this, position);
                if (cityWeatherFragment != null)
                    cityWeatherFragment.onOffsetChanged(position);
                // Page 0 is the located city, so only it shows the location icon and refreshes the
                // address.
                if (position == 0) {
                    getLocationIcon(WeatherFragment.this).setVisibility(View.VISIBLE);
                    updateLocation();
                } else {
                    getLocationIcon(WeatherFragment.this).setVisibility(View.GONE);

                }
                // An opaque header asks for a light theme; otherwise the city's flag is passed.
                // applyTheme still makes the final decision.
                if (getDividerView(WeatherFragment.this).getAlpha() > 0.5) {
                    applyTheme(true);
                } else {
                    applyTheme(AppState.alertFrame.get(getCityLabel(WeatherFragment.this)) == Boolean.TRUE);
                }
                EventTracker.trackEvent(StringKeys.getKey(""), StringKeys.getKey(""), StringKeys.getKey("")
                        , StringKeys.getKey(""), StringKeys.getKey(""));

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * 检查定位状态并更新UI的显示状态。
     *
     * @return 可以显示位置信息时返回false；否则返回true。
     *         当前为第一个城市且检查未通过时，会显示错误提示布局。
     */
    public final boolean checkLocationPermission() {
        // 如果位置图标为空，则直接返回true
        if (locationIcon == null) return true;

        // 当前为第一个城市时，需要检查定位状态
        if (currentCityIndex == 0) {
            // Only page 0 depends on the checker; on page 2, for example, the name row is shown
            // and the error layout hidden right away.
            AppConfigChecker checker = AppConfigChecker.INSTANCE;
            // 检查未通过，显示错误提示布局并返回true
            if (!checker.isEnabled() || !checker.isAvailable(requireActivity())) {
                errorLayout.setVisibility(View.VISIBLE);
                cityNameLayout.setVisibility(View.INVISIBLE);
                return true;
            }
        }
        cityNameLayout.setVisibility(View.VISIBLE);

        // 隐藏错误提示布局
        errorLayout.setVisibility(View.GONE);

        return false;
    }


    /**
     * 关闭搜索界面
     * 此方法用于隐藏搜索相关的布局，显示头部布局，并更新搜索状态
     */
    public void closeSearch() {
        // 隐藏返回按钮布局
        backLayout.setVisibility(View.GONE);
        // 显示头部布局
        headerLayout.setVisibility(View.VISIBLE);
        // 更新搜索状态为关闭
        AppState.searchOpen = false;
    }

    /**
     * 返回布局是否存在且可见
     */
    public boolean isBackLayoutVisible() {
        // Returns false when rl_back is missing from rootView, instead of failing on a null view.
        View view = rootView;
        int backId = R.id.rl_back;
        return view.findViewById(backId) != null
                && rootView.findViewById(backId).getVisibility() == View.VISIBLE;
    }

    /**
     * 查找指定城市代码在城市列表中的索引
     * 该方法通过比较提供的城市代码与列表中每个城市的城市代码来定位城市
     * 如果城市代码不在城市列表中，或者城市列表为空，方法将返回-1
     *
     * @param citycode 待查找的城市代码字符串
     * @return 如果找到，返回城市在列表中的索引；如果找不到，返回-1
     */
    public final int findCityIndex(String citycode) {
        // 检查城市列表是否为空或大小为0，如果是，则立即返回-1
        if (cityList == null || cityList.size() <= 0) {
            return -1;
        }

        // 遍历城市列表，寻找与提供的城市代码匹配的城市
        for (int i = 0; i < cityList.size(); i++) {
            // 如果找到匹配的城市代码，返回该城市在列表中的索引
            if (cityList.get(i).getCitycode().equals(citycode)) {
                return i;
            }
        }

        // 如果遍历结束仍未找到匹配的城市代码，返回-1表示未找到
        return -1;
    }

    /**
     * 在错误布局的高度上增加状态栏高度
     * 该操作在backLayout完成布局后执行
     */
    public void adjustSearchBarHeight() {
        // Posted so it runs after layout. Each call adds the status-bar height again, so it should
        // run once per view.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                // 获取状态栏高度
                int statusBarHeight = BarUtils.getStatusBarHeight();
                // 获取错误布局当前的布局参数
                ViewGroup.LayoutParams params = WeatherFragment.getErrorLayout(WeatherFragment.this).getLayoutParams();
                // 调整高度以适应状态栏
                params.height += statusBarHeight;
                // 设置调整后的布局参数
                WeatherFragment.getErrorLayout(WeatherFragment.this).setLayoutParams(params);
            }
        });
    }

    /**
     * 获取WeatherViewModel实例。
     * 此方法通过ViewModelFactory和ViewModelProviders来创建或获取已存在的WeatherViewModel实例，
     * 该实例绑定到FragmentActivity的生命周期上。
     *
     * @param activity 用于获取ViewModel实例的FragmentActivity。
     * @return WeatherViewModel的实例。
     */

    public final WeatherViewModel obtainViewModel(FragmentActivity activity) {
        // 通过Activity的Application对象获取ViewModelFactory实例。
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());

        // 应用factory来获取或创建WeatherViewModel的实例，绑定到activity的生命周期。
        return ViewModelProviders.of(activity, factory).get(WeatherViewModel.class);
    }


    /**
     * 更新位置文本
     *
     * @param location 新的位置信息
     */
    public void updateLocationText(String location) {
        // 检查未通过时不更新位置信息
        if (checkLocationPermission()) {
            return;
        }

        // 检查是否已经有位置信息，如果没有则隐藏城市提示 TextView
        if (TextUtils.isEmpty(locationName)) {
            cityHintText.setVisibility(View.GONE);
        } else {
            cityHintText.setVisibility(View.VISIBLE);
        }

        // 更新城市提示 TextView 的内容
        cityHintText.setText(location + StringKeys.getKey(""));
    }

    /**
     * 刷新浮动广告内容
     */
    public void refreshFloatAd() {
        // 调用floatAdView2刷新广告内容
        floatAdView2.refreshAd();
    }
    /**
     * 调整日历布局高度
     * 该方法在头部布局的post中执行，确保在布局完成后再进行操作
     */
    public void adjustHeaderHeight() {
        // Same posted adjustment for calendarLayout; repeated calls keep adding the status-bar
        // height.
        headerLayout.post(new Runnable() {
            public void run() {
                // 获取系统状态栏高度
                int statusBarHeight = BarUtils.getStatusBarHeight();
                // 获取日历布局的布局参数
                ViewGroup.LayoutParams params = WeatherFragment.getCalendarLayout(WeatherFragment.this).getLayoutParams();
                // 在原有高度基础上增加状态栏高度
                params.height += statusBarHeight;
                // 设置新的布局参数
                WeatherFragment.getCalendarLayout(WeatherFragment.this).setLayoutParams(params);
            }
        });
    }


    /**
     * 更新页面指示器布局中的选中状态
     * 该方法通过遍历指示器布局中的所有子视图，根据当前项索引设置它们的背景资源，
     * 以区分选中和未选中的项
     *
     * @param position 当前选中的项的索引
     */
    public final void updateIndicator(int position) {
        // 如果当前项的索引大于或等于指示器布局的子视图数量，调用更新页面指示器方法进行处理
        if (position >= indicatorLayout.getChildCount()) {
            // When the position is beyond the existing dots, the row is rebuilt by
            // updatePageIndicator with the position as both the page count and the selected index.
            updatePageIndicator(position, position);
            return;
        }

        for (int i = 0; i < indicatorLayout.getChildCount(); i++) { // 遍历所有指示器项
            View child = indicatorLayout.getChildAt(i); // 获取当前索引的指示器项
            // 根据指示器项是否为当前选中项，设置不同的背景资源
            child.setBackgroundResource(i == position ? (isLightTheme ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_ff666666) : (isLightTheme ? R.drawable.corner_12_solid_66ffffff : R.drawable.corner_12_solid_66666666));
        }
    }

    /**
     * 更新位置信息到地址文本视图中
     * 此方法主要用于获取当前位置信息并更新到UI中，包括城市和区域名称以及具体的位置描述
     * 如果addressText为空，则不执行任何操作
     */
    public void updateLocation() {
        // Does nothing before initTopBar has bound the address view.
        if (addressText == null) {
            return;
        }

        cityNameText.setText(StringKeys.getKey(""));

        // 当currentCityIndex为0时，表示需要获取并显示当前位置信息
        if (currentCityIndex == 0) {
            // locationName changes only when a stored location exists; otherwise the city label is
            // shown and the hint cleared.
            LocationModel location = LocationManager.INSTANCE.getLocation(LocationManager.INSTANCE.getCurrentKey());
            if (location != null) {
                // 格式化并设置位置信息到locationName和addressText中
                locationName = location.getCity() + " " + location.getDistrict();
                addressText.setText(location.getDistrict() + " " + location.getPoiName());
                // 显示位置图标
                locationIcon.setVisibility(View.VISIBLE);
            } else {
                // 如果无法获取位置信息，则显示cityLabel并隐藏位置图标
                addressText.setText(cityLabel);

                cityHintText.setText("");
                locationIcon.setVisibility(View.GONE);
            }
        }
        // 地址文本视图请求焦点
        addressText.requestFocus();
    }

    /**
     * 构建页面列表
     * 该方法根据提供的城市信息列表为每个城市创建对应的CityWeatherFragment，
     * 并重新设置ViewPager的适配器
     *
     * @param cities 包含城市信息的列表，用于构建页面
     */
    public final void buildPages(final List<CityInfoBean> cities) {
        // 初始化一个LinkedHashMap用于保存城市编码与Fragment的映射关系
        LinkedHashMap<String, Fragment> map = new LinkedHashMap<>();

        // 遍历城市信息列表，为每个城市创建页面
        for (int i = 0; i < cities.size(); i++) {
            // 读取城市信息的相关属性
            String nameEn = cities.get(i).getDistrictcn();
            // Each page gets its city's names, code and coordinates, plus its own page index, as
            // arguments.
            String nameCn = cities.get(i).getNamecn();
            String cityCode = cities.get(i).getCitycode();
            String lat = cities.get(i).getLat();
            String lng = cities.get(i).getLng();

            // 创建CityWeatherFragment实例，并通过Bundle传递城市参数
            CityWeatherFragment fragment = new CityWeatherFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringKeys.getKey(""), nameEn);
            bundle.putString(StringKeys.getKey(""), nameCn);
            bundle.putString(StringKeys.getKey(""), cityCode);
            bundle.putString(StringKeys.getKey(""), lat);
            bundle.putString(StringKeys.getKey(""), lng);
            bundle.putInt(StringKeys.getKey(""), i);
            fragment.setArguments(bundle);

            // Keyed by city code, so a duplicate code replaces the earlier fragment.
            map.put(cityCode, fragment);
        }

        // 将构建好的页面列表赋值给fragmentMap
        fragmentMap = map;
        fragments = new ArrayList<>(fragmentMap.values());
        // Reads cities.get(0), so callers must pass a non-empty list; cityListener checks the size
        // first.
        CacheStore.saveString(StringKeys.getKey(""), cities.get(0).getCitycode());

        // 设置ViewPager的预加载数量
        viewPager.setOffscreenPageLimit(3);

        // 如果pagerAdapter已经存在，则将其置空
        if (pagerAdapter != null) {
            // Dropping the adapter makes updatePagerAdapter create a new one, so the pager does
            // not reuse fragments from the old list.
            pagerAdapter = null;
        }
        // 首次直接更新适配器，之后延迟执行
        if (initialized)
            DelayedTaskRunner.post(() -> updatePagerAdapter());
        else {
            // The first build updates the pager and the address at once; later builds defer the
            // update to a posted task.
            initialized = true;
            updatePagerAdapter();
            updateLocation();
        }
    }

    public ImageView weatherIcon;
    public String currentCityCode;
    public ImageView weatherImage;
    public ArrayList<Fragment> fragmentList;

    /**
     * Decides which header entry is offered. An enabled feature flag disables both location mode
     * and the entry; a matching city code also hides the popup's font entries. Location mode shows
     * only the anchor; an unhandled cache key with the entry allowed shows both views and wires
     * the click; otherwise both hide and errorView follows the feature flag.
     */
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
        // A city counts as unchanged only when both map entries exist and are false; a missing
        // entry or any TRUE counts as changed.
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
        // Label is the code alone when it equals the city name, otherwise "name code".
        cityLabel = weatherCode.equals(cityName) ? weatherCode : (cityName + " " + weatherCode);
        currentCityName = title;
        RecentCityStore.INSTANCE.addCity(cityLabel,title);
        StringKeys.getKey("");
        String weatherIntro = StringKeys.getKey("") + cityLabel + StringKeys.getKey("") + currentCityName;
        if(addressText==null) return;
        cityNameText.setText(StringKeys.getKey(""));
        // Only the visible page updates the address row; page 0 uses the stored location and falls
        // back to the label.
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
                // Without the location permission, the title and code are cached, the current city
                // key set, and permission requested from the activity.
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
        // Icons and the divider color reload when the city changed or the tag differs from
        // currentCityCode, which then records the new tag.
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

    /**
     * Forwards to onPageChanged, which only clears isFirstLoad the first time.
     */
    public void onPageSelected(int index) {
        onPageChanged(index);
    }

    /**
     * Order matters: EventBus registration, view binding via setupPageChangeListener, an adapter
     * update that is a no-op until pages exist, observers, and only then the city load whose
     * result needs viewPager and the observers.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        isFirstLoad = true;
        setupPageChangeListener();
        updatePagerAdapter();
        checkActivity();
        observeViewModel();
        viewModel.loadCity(cityObserver);
        AppConfigController.INSTANCE.refresh(null);
    }

    public String countryName;

    /**
     * Ties repository LiveData, DataStore channels and EventHub streams to fragment handlers,
     * using the fragment as lifecycle owner so the observers stop with it.
     */
    public final void observeViewModel() {
        WeatherRepository.getInstance().getLiveData(JsonKeys.getKey("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
            }
        });
        DataStore.subscribe(JsonKeys.getKey(""), this, new Observer<String>() {
            @Override
            public void onChanged(String cityCode) {
                // A null city code is ignored.
                if (cityCode == null) return;
                RequestHelper.createRequest(RouteHelper.getInstance().getRequest())
                        .setCallback(new RequestHelper.ListCallback() {
                            private void selectTab(int index) {
                                getViewPager(WeatherFragment.this).setCurrentItem(index, false);
                            }

                            @Override
                            public void onSuccess(List<CityInfo> cities) {
                                // When the server list matches the local list size and the code is
                                // found locally, that tab is selected on a scheduled run;
                                // otherwise weather for the current page's code is reloaded.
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
        WeatherRepository.getInstance().getLiveData(JsonKeys.getKey("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Pager child views are removed before the weather for the current page's code is
                // reloaded.
                getViewPager(WeatherFragment.this).removeAllViews();
                getViewModel(WeatherFragment.this).loadWeather(getCityCode(WeatherFragment.this));
            }
        });
        WeatherRepository.getInstance().getLiveData(JsonKeys.getKey("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Also flags refreshPending, so the next onResume reloads the city list.
                setRefreshFlag(WeatherFragment.this, true);
                getViewPager(WeatherFragment.this).removeAllViews();
                getViewModel(WeatherFragment.this).loadWeather(getCityCode(WeatherFragment.this));
            }
        });

        // Each DataStore channel routes its string to one handler; several of the handlers ignore
        // the value.
        DataStore.subscribe(JsonKeys.getKey(""), this, s -> updateTabState(s));
        DataStore.subscribe(JsonKeys.getKey(""), this, s -> resetToLocation(s));
        DataStore.subscribe(JsonKeys.getKey(""), this, s -> hideBannerAds(s));

        EventHub eventHub = EventHub.INSTANCE;
        // Member data decides whether the banner ads show; map data can only hide them.
        eventHub.beanData().observe(this, bean -> updateAdVisibility(bean));
        eventHub.mapData().observe(this, map -> onMapLoaded(map));

        DataStore.subscribe(JsonKeys.getKey(""), this, s -> hideAdViews(s));
        DataStore.subscribe(JsonKeys.getKey(""), this, s -> hideErrorTip(s));
    }

    /**
     * Without the permission flag, the model is first resolved through LocationManager, and a null
     * result ends the update.
     */
    public final void updateLocation(LocationModel model, boolean permissionGranted) {
        if (!permissionGranted) {
            model = LocationManager.INSTANCE.resolve(model);
            if (model == null) return;
        }
        // Stores city and district without a separator, unlike the spaced form written by
        // updateLocation().
        this.locationName = model.getCity() + model.getDistrict();
        LocationHelper.saveLocation(this.requireContext(), model);
        this.viewModel.loadWeather(this.cityObserver);
        boolean hasPermission = LocationHelper.checkPermission(Utils.getApp());
        // set when the location was stored without the permission being granted
        boolean permissionMissing = false;
        // Without the permission, the area code is saved to CityLocationStore and the request is
        // marked as permission-missing.
        if (!hasPermission) {
            CityLocationStore.getInstance().save(model.getAdCode(), null);
            permissionMissing = true;
        }
        String poiName;
        // Picks the most specific name available: for an empty POI and a street value, the street
        // is used; with both empty, the district.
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

    public RelativeLayout titleLayout;
    public TextView weatherNewsText;
    public FrameLayout cityLocationLayout;
    public TextView weatherLocationText;
    public TextView locationText;
    public FrameLayout wallpaperLayout;

    /**
     * Binds views from rootView, so it needs the created view. initWallpaper and initTopBar copy
     * bound views into other fields and must run after the lookups they read.
     */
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
        // For VIP users, shows the app name with one substring removed plus the last 8 characters
        // of the device id; an id of 12 characters shows its last 8, a shorter id is shown whole,
        // and a null id adds nothing.
        if (FeatureFlags.isVipUser()) {
            // App name followed by the last 8 characters of the device id
            String s = DeviceIdProvider.getDeviceId(getActivity());
            if (s != null && s.length() >= 8) {
                humidityText.setText(AppUtils.getAppName()
                        .replace(StringKeys.decode(""), "") + s.substring(s.length() - 8));
            } else {
                humidityText.setText(AppUtils.getAppName()
                        .replace(StringKeys.decode(""), "") + (s == null ? "" : s));
            }
        }
        wallpaperLayout.setAlpha(1.0F);
        dividerView.setAlpha(0.0F);
        // Posted so the height is measured after layout; it becomes the slide distance for the
        // alert frame.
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
        // Holds back_button_news only until initTopBar moves it into backButtonNews and repoints
        // this field to the dot row.
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.back_button_news);
        cityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_back);
        initTopBar();
        sunLayout = (RelativeLayout) rootView.findViewById(R.id.rl_not_location_layout);
        sunLayout.setVisibility(View.GONE);
        adContainer = (FrameLayout) rootView.findViewById(R.id.fl_calendar);
        adContainer.setVisibility(View.GONE);

        // 加载模块化 SeeNow 组件
        IModuleSeenowService seenowService = ModuleServices.getInstance().getSeenowService();
        // When the SeeNow module service exists and creates a view, that view replaces the
        // container's children.
        if (seenowService != null) {
            FrameLayout robotContainer = (FrameLayout) rootView.findViewById(R.id.weather_robot_view);
            View robotView = seenowService.createView(robotContainer);
            if (robotView != null) {
                robotContainer.removeAllViews();
                robotContainer.addView(robotView);
            }
        }

        // With ads disabled or for VIP users, the settings row and its icon are hidden.
        if (FeatureFlags.isAdDisabled() || FeatureFlags.isVipUser()){
            bottomLayout.setVisibility(View.GONE);
            backIcon.setVisibility(View.GONE);
        }

        updateLocationState();
        applyTheme(true);

        // Refreshes the float ad after 5 seconds if the fragment is still attached.
        DelayedTaskRunner.postDelayed(() -> refreshDelayed(), 5000L);
    }

    /**
     * Needs pagerAdapter, and assumes the adapter's list is at least as long as fragmentMap.
     */
    public void refreshCityFragments() {
        for (int i = 0; i < fragmentMap.size(); i++) {
            Fragment fragment = pagerAdapter.getFragmentList().get(i);
            if (fragment instanceof CityWeatherFragment) {
                ((CityWeatherFragment) fragment).showEarlyWarning();
            }
        }
    }


    public void onScrolled(int dy) {
        float offset = dy;
        // Progress is the scroll distance over the screen height; for example, 600 px on a 2000 px
        // screen gives 0.3.
        float progress = 1.0F * offset / ScreenUtils.getAppScreenHeight();
        if (loadingFrame == null) return;

        // Background color depends on the current city
        if (!CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))
                && !CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
            if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
            } else if (!CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))
                    && !CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                } else if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                } else if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                } else if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                }
            } else {
                dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
            }
        } else {
            dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
            // For these cities progress grows 2.3 times faster: 600 px on 2000 px gives 0.69.
            progress = offset * 2.3F / ScreenUtils.getAppScreenHeight();
        }

        dividerView.setAlpha(progress);

        if (contentPager != null) {
            // Horizontal paging is locked once the content has scrolled more than 120 px.
            contentPager.setNoScroll(dy > 120);
        }
        // When progress stays on the same side of 0.5, only the stored value changes and the theme
        // is left alone.
        if (
                (scrollOffset < 0.5 && progress < 0.5) ||
                        (scrollOffset > 0.5 && progress > 0.5)
        ) {
            scrollOffset = progress;
            return;
        }
        scrollOffset = progress;
        // Past 0.5 the opaque header gets the light theme; otherwise the flag for lastLocation
        // decides.
        if (progress > 0.5) {
            applyTheme(true);
        } else {
            applyTheme(AppState.cityFlagMap.get(lastLocation) == Boolean.TRUE);
        }
    }

    public final void noOp() {}

    /**
     * Performs one slide step; mainHandler's message 101 calls this repeatedly until the slide
     * finishes.
     */
    public void refreshWeather() {
        animateSlidingLayout();
    }

    /**
     * Consumes the flag once, reloading the city list only while attached.
     */
    public void refreshPendingState() {
        if (refreshPending && isAdded()) {
            refreshPending = false;
            viewModel.loadCity(cityObserver);
        }
    }

    /**
     * Opens the more-settings popup, here for the home-guide event.
     */
    public void onCreateHook() {
        showMorePopup();
    }

    /**
     * Forwards closeIcon clicks to the forecast-strip handler.
     */
    public void onMenuClick(View view) {
        onForecastClick(view);
    }

    public static void setCurrentIndex(WeatherFragment weatherFragment, int i) {
        weatherFragment.currentIndex = i;
    }

    public static String getCityLabel(WeatherFragment weatherFragment) {
        return weatherFragment.cityLabel;
    }

    public static RelativeLayout getErrorLayout(WeatherFragment weatherFragment) {
        return weatherFragment.errorLayout;
    }

    public static RelativeLayout getCalendarLayout(WeatherFragment weatherFragment) {
        return weatherFragment.calendarLayout;
    }

    public boolean isCityListEmpty() {
        return cityList == null || cityList.isEmpty();
    }

    /**
     * Returns an empty string when the static index is past the list, for example index 3 with 3
     * cities.
     */
    public static String getCityCode(WeatherFragment weatherFragment) {
        return currentCityIndex < cityList.size() ? cityList.get(currentCityIndex).getCitycode() : "";
    }

    public static void setRefreshFlag(WeatherFragment weatherFragment, boolean b) {
        weatherFragment.refreshPending = b;
    }

    /**
     * Stores the measured cityLocationLayout height used as the slide distance.
     */
    public static void updateTopHeight(WeatherFragment weatherFragment, int height) {
        weatherFragment.refreshCount = height;
    }

    public static FrameLayout getCityLocationLayout(WeatherFragment weatherFragment) {
        return weatherFragment.cityLocationLayout;
    }

    /**
     * Copies views already bound by initViews into the names used elsewhere; it must run after
     * dividerView, backgroundImage, locateIcon, weatherNewsText and weatherLocationText are bound.
     */
    public void initWallpaper() {
        loadingFrame = (FrameLayout) rootView.findViewById(R.id.fl_effect_layout);
        backgroundView = dividerView;
        weatherIcon = backgroundImage;
        weatherImage = locateIcon;
        descriptionText = weatherNewsText;
        cityTitleText = weatherLocationText;
    }

    public void initWallpaperVoice() {
    }

    /**
     * Copies bound views into their working names. backButtonNews must take indicatorLayout before
     * indicatorLayout is repointed to tabLayout, and setListeners runs last because it uses these
     * copies.
     */
    public void initTopBar() {
        viewPager = contentPager;
        floatAdView2 = floatAdSecond;
        backButtonNews = indicatorLayout;
        indicatorLayout = tabLayout;
        backLayout = cityLayout;
        addressText = locationText;
        addCityButton = statusView;
        anchorView = maskView;
        errorView = toolbarView;
        settingLayout = bottomLayout;
        rootLayout = constraintLayout;
        fontSettingIcon = shareIcon;
        closeIcon = menuIcon;
        cityNameLayout = dotsLayout;
        cityNameText = weatherDescText;
        loadingIcon = refreshIcon;
        loadingAnimation = lottieView;
        alertFrame = (FrameLayout) rootView.findViewById(R.id.fl_alert);
        cityHintText = (TextView) rootView.findViewById(R.id.tv_city_hint);
        calendarLayout = (RelativeLayout) rootView.findViewById(R.id.rl_calendar);
        errorLayout = (RelativeLayout) rootView.findViewById(R.id.rl_not_location_layout);
        errorLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_error_tip);
        imageView = (ImageView) rootView.findViewById(R.id.iv_location_tips);
        shareButton = rootView.findViewById(R.id.view_share);
        setListeners();
    }

    /**
     * Skips the refresh once the fragment is no longer attached.
     */
    public void refreshDelayed() {
        if (isAdded()) refreshFloatAd();
    }
}
