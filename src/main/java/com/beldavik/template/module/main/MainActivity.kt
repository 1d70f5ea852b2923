/*
 * Runs the app's main screen: a bottom tab bar (MainTabView) bound to a non-swiping ViewPager
 * whose pages come from a tab list delivered by MainViewModel and turned into fragments and a
 * MainSectionsPagerAdapter. onCreate reads ARouter extras, counts launches, picks a startup dialog
 * path from AdConfig's ad code, builds views in initViews and ends with initData, which wires the
 * view model and the DataStore observers. Requests to open a tab (jumpTabId, intent extras, the
 * voice tab) are queued in pendingTabIndexes and applied once tabBeans exist, because the select
 * methods return early while tabBeans is null. Flags set in onPause (dataLoaded, isResumed,
 * adReady) are consumed by the next onResume to show the exit dialog, the praise popup or the
 * ready notification. The companion object gives callbacks and listeners static access to this
 * activity's state and methods.
 */
package com.beldavik.template.module.main

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.dallanor.widget.notification.WidgetNotify
import cn.dallanor.widget.widgetprovider.WeatherSolarTerms4x3
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.beldavik.template.R
import com.beldavik.template.module.launch.LaunchActivity
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.beldavik.template.module.main.service.WidgetService
import com.beldavik.template.module.main.view.MainTabView
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.lanbefen.ad.bindBannerAd
import com.lanbefen.ad.initCodeFlows
import com.lanbefen.ad.notifyReady
import com.lanbefen.ad.runWhenReady
import com.lanbefen.ad.showPrivacyDialog
import com.lanbefen.ad.view.CustomRenderAdActivity
import com.lanbefen.ad.view.NiceSecondAdActivity
import com.lanbefen.guide.dialog.GuideIndexAnchorDialog
import com.lanbefen.guide.dialog.GuideIndexDialog1
import com.lanbefen.guide.dialog.GuideSatelliteDialog
import com.lanbefen.weather.WidgetExitDialog
import com.lanbefen.weather.dialog.EarlyWarningDialog
import com.lanbefen.weather.dialog.GoodPraiseDialog
import com.lanbefen.weather.dialog.RainRemindDialog
import com.lanbefen.weather.dialog.SolarTermsDialog
import com.lanbefen.weather.dialog.VipSalesPromotionDialog
import com.lanbefen.weather.fragment.WeatherFragment
import com.lanbefen.weather.view.BannerAdView
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import com.lanbefen.weather.viewmodel.AppViewModel
import com.lanbefen.weather.viewmodel.VoicePlanModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.telravik.tool.base.fragment.AbstractFragment
import com.wedev.tools.bean.MainTabBean
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.fragment.BaseLoadingFragment
import java.util.ArrayList
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.Action0
import unnamed.ActivityStackUtils
import unnamed.AdConfig
import unnamed.AdLoader
import unnamed.AdManager
import unnamed.AnalyticsPage
import unnamed.AppConfig
import unnamed.AppConfig2
import unnamed.AppConfigChecker
import unnamed.AppSettings
import unnamed.AppState
import unnamed.CCEPrivacyManager
import unnamed.CacheStore
import unnamed.CityRouter
import unnamed.CommodityHelper
import unnamed.CommodityRepository
import unnamed.ConfigHolder
import unnamed.CurrentCityProvider
import unnamed.DataStore
import unnamed.DayIntervals
import unnamed.DelayedTaskRunner
import unnamed.DeviceChecks
import unnamed.EventTracker
import unnamed.ExitHelper
import unnamed.FeatureFlags
import unnamed.LocationStatusChecker
import unnamed.LogHelper
import unnamed.LoginHelper
import unnamed.MainPresenter
import unnamed.ModuleServices
import unnamed.PageEventLogger
import unnamed.PageRouter
import unnamed.PagerAdapter2
import unnamed.PreferenceHelper
import unnamed.PreferenceStore
import unnamed.PrivacyDialog
import unnamed.PushHelper
import unnamed.PushListProvider
import unnamed.RatingManager
import unnamed.RefreshTask
import unnamed.ResultBridge
import unnamed.ResultCallback
import unnamed.RouteGuard
import unnamed.SessionHolder
import unnamed.SplashHelper
import unnamed.StartupCallback
import unnamed.StateHolder
import unnamed.StatsHelper
import unnamed.StatusBarHelper2
import unnamed.StringDecoder
import unnamed.StringKeys
import unnamed.ThemeHelper
import unnamed.UserManager
import unnamed.VoidResult

/**
 * 主框架页面
 * 主页 Activity
 */
@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    /**
     * Set in initViews to the parent of fragment_container, cast to DrawerLayout; it stays null
     * until then, and isDrawerOpen and setDrawerOpen treat null as a closed drawer.
     */
    var  drawerLayout : DrawerLayout?=null
    var rootLayout: ConstraintLayout?=null
    var adContainer: FrameLayout?= null
    /**
     * Passed to MainTabView.setCallBack in initViews. onBeanSelected sets the drawer lock mode for
     * the tab that was picked, and invoke turns bottom tab clicks back on.
     */
    val tabSwitchListener = object : Action0 {

        override fun onBeanSelected(bean: MainTabBean) {
            if (getDrawerLayout(this@MainActivity) == null) {//空值校验
                return
            }
            val url: String = bean.url//获取当前标签的跳转url
            // A tab whose url contains the decoded marker leaves the drawer lock undefined, so the
            // drawer can be swiped open; any other tab locks it closed.
            if (url.contains(StringDecoder.decode("")))
            {
                getDrawerLayout(this@MainActivity)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
            }else{
                getDrawerLayout(this@MainActivity)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }

        override fun invoke() {
            setBottomTabsEnabled(this@MainActivity, true)
        }
    }

    var backgroundImage: FrameLayout? = null
    /**
     * Pager position of the selected tab, updated by onPageSelected through setCurrentTabId.
     * getCurrentFragment and getCurrentPageName index fragments and tabBeans with it, so both
     * lists must share the pager's order.
     */
    var currentTabIndex = 0
    var hasResumed = false

    var userPref: UserManager? = null

    /**
     * 900000 ms is 15 minutes. checkAndShowGuide compares the time since a cached timestamp
     * against it to decide whether an ad is refreshed or launched.
     */
    val adRefreshIntervalMs = 900000
    @Autowired
    @JvmField
    var autoLaunch = false
    var firstLoad = false

    /**
     * Null until observeTabs delivers a non-empty list. selectTabById, selectDefaultTab and
     * selectTabByTitle return early while it is null, which is why tab requests made before that
     * point go through pendingTabIndexes.
     */
    var tabBeans: List<MainTabBean>? = null

    var isVisibleToUser = false
    var isInitialized = false

    var bannerAdView: BannerAdView? = null

    /**
     * When true, onCreate sets up PushHelper and WidgetNotify with the application and asks the
     * notification service to show its notification.
     */
    @Autowired(name = "sendNotify")
    @JvmField
    var sendNotify = false

    var callDestroy = false

    var sectionsPagerAdapter: MainSectionsPagerAdapter? = null

    var adManager: AdManager? = null

    /**
     * pushEvent and pushText are passed to viewModel.handlePush, and fromPage with pushText to
     * handlePageEvent, in onCreate.
     */
    @Autowired(name = "pushEvent")
    @JvmField
    var pushEvent:String = ""

    @Autowired(name = "push_text")
    @JvmField
    var pushText:String = ""
    @Autowired(name = "tabId")
    @JvmField
    var tabId:Int = -1
    var servicesStarted = false

    @Autowired(name = "fromNotify")
    @JvmField
    var fromNotify:Int = -1

    @Autowired(name = "fromPage")
    @JvmField
    var fromPage:String = ""

    @Autowired(name = "")
    @JvmField
    var routeFlag = false
    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex:Int = -1
    /**
     * 跳转类型，跳转到tabId对应的页面
     * @see MainTabBean.id
     */
    @Autowired(name = "jumpTabId")
    @JvmField
    var jumpTabId:Int = -1

    /**
     * JSON text parsed by handleMainPageEvent into an event key and an attributes object for
     * EventTracker.
     */
    @Autowired(name = "mainPageEvent")
    @JvmField
    var mainPageEvent:String = ""

    /**
     * Returned by hasPendingDialog; when it is true, onResume calls showGuideWidget(false) and
     * then clears it.
     */
    var exitPending = false
    var adLoaded = false

    val TAB_INDEX_1 = 1
    val TAB_INDEX_2 = 2
    val TAB_INDEX_3 = 3

    /**
     * initViews sets an empty list and initData replaces it with buildFragments(tabs), one
     * fragment per tab in tab order. onActivityResult forwards results to every entry, and
     * getFragment bounds-checks its index.
     */
    var fragments: List<Fragment>? = null

    /**
     * Time of the delayed splash ad scheduled in checkAndShowGuide. While it is 0, now - startTime
     * is large, so the 3000 ms guard does not stop the first call.
     */
    var startTime: Long = 0

    /**
     * Static bridges that take the activity as an explicit argument so listeners, lambdas and
     * dialog callbacks can reach its fields and methods.
     */
    companion object {

        @JvmStatic
        fun getBackgroundImage(activity: MainActivity): FrameLayout? {
            return activity.backgroundImage
        }

        @JvmStatic
        fun getBannerAdView(activity: MainActivity): BannerAdView? {
            return activity.bannerAdView
        }

        @JvmStatic
        fun loadUrl(activity: MainActivity, url: String) {
            // Treats the value as a tab title; DataStore values registered in onCreate reach it,
            // and selectTabByTitle selects the first tab whose title matches exactly.
            activity.selectTabByTitle(url)
        }

        @JvmStatic
        fun onDialogDismissed(callback: ResultCallback<*, *>?, dialog: DialogInterface?) {
            callback?.invoke()
        }

        @JvmStatic
        fun callInitAds(activity: MainActivity) {
            activity.initAds()
        }

        @JvmStatic
        fun onDialogCanceled(callback: ResultCallback<*, *>?, dialog: DialogInterface?) {
            callback?.invoke()
        }

        /**
         * If the current tab title equals the decoded key and both AppConfig.isFeatureEnabled and
         * AppState.isReady() hold, the next dialog is shown even when exitPending is set.
         * Otherwise it is shown only while hasPendingDialog() returns false.
         */
        @JvmStatic
        fun showDialogIfNeeded(activity: MainActivity) {
            if (activity.getCurrentPageName() == StringDecoder.decode("")) {
                if (AppConfig.isFeatureEnabled && AppState.isReady()) {
                    activity.showNextDialog()
                    return
                }
                if (!activity.hasPendingDialog()) {
                    activity.showNextDialog()
                }
                return
            }
            if (!activity.hasPendingDialog()) {
                activity.showNextDialog()
            }
        }

        @JvmStatic
        fun setFragments(activity: MainActivity, list: List<Fragment>?) {
            activity.fragments = list
        }

        @SensorsDataInstrumented
        @JvmStatic
        fun onReloadClick(activity: MainActivity, view: View?) {
            activity.viewModel?.reload()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        fun enableTabClick(activity: MainActivity) {
            // Runs from a runnable posted 2000 ms after initData, so the activity may already be
            // finishing or destroyed by then.
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.findViewById<MainTabView>(R.id.tab_view).setStopTabClick(false)
            }
        }

        @JvmStatic
        fun showPraiseDialogIfNeeded(activity: MainActivity) {
            // checkAutoShowPopup calls this and then marks the praise as shown in RatingManager,
            // so the dialog appears only while that mark is absent.
            if (!RatingManager.getInstance().hasShownPraise()) {
                GoodPraiseDialog(activity).show()
            }
        }

        // Applies the default (null) callback when bit 0 of the mask is set
        @JvmStatic
        fun runStartupTasksWithDefaults(activity: MainActivity, callback: StartupCallback?, mask: Int, marker: Any?) {
            // For example, mask 3 has bit 0 set and passes null, while mask 2 passes the callback
            // through; runStartupTasks runs initAds and performWeatherRefresh in either case.
            activity.runStartupTasks(if ((mask and 1) != 0) null else callback)
        }

        @JvmStatic
        fun setTabBeans(activity: MainActivity, beans: List<MainTabBean>?) {
            activity.tabBeans = beans
        }

        @JvmStatic
        fun setBottomTabsEnabled(activity: MainActivity, enabled: Boolean) {
            activity.applyBottomTabsEnabled(enabled)
        }

        @JvmStatic
        fun getFragments(activity: MainActivity): List<Fragment>? {
            return activity.fragments
        }

        @JvmStatic
        fun onTabIndexChanged(activity: MainActivity, index: Int) {
            activity.switchTab(index)
        }

        @JvmStatic
        fun setDataLoaded(activity: MainActivity, loaded: Boolean) {
            activity.dataLoaded = loaded
        }

        @JvmStatic
        fun setCurrentTabIndex(activity: MainActivity, index: Int) {
            activity.currentTabIndex = index
        }

        @JvmStatic
        fun openTargetPage(activity: MainActivity) {
            PageRouter.open(activity, StringDecoder.decode(""), false, true)
        }

        @JvmStatic
        fun hideLoadingContainer(activity: MainActivity, reason: String?) {
            activity.backgroundImage?.visibility = View.GONE
        }

        @JvmStatic
        fun callRefreshPage(activity: MainActivity) {
            activity.refreshPage()
        }

        @JvmStatic
        fun getDrawerLayout(activity: MainActivity): DrawerLayout? = activity.drawerLayout

        @JvmStatic
        fun applyStringState(activity: MainActivity, value: String) {
            activity.viewModel?.state = value
        }

        @JvmStatic
        fun initTabViews(activity: MainActivity, value: String) {
            refreshTabs(activity)
        }

        @JvmStatic
        fun flushPendingTabs(activity: MainActivity) {
            // Selects each queued tab id in order and then empties the queue, so an id is applied
            // once. onResume posts this 1000 ms later when AppConfig2.closeOnFinish is set.
            activity.pendingTabIndexes.forEach { activity.selectTabById(it) }
            activity.pendingTabIndexes.clear()
        }

        @JvmStatic
        fun setVisibleToUser(activity: MainActivity, visible: Boolean) {
            activity.isVisibleToUser = visible
        }

        @JvmStatic
        fun refreshAdIfNeeded(activity: MainActivity) {
            activity.initAds()
        }

        @JvmStatic
        fun getSelectedTab(activity: MainActivity): Int = activity.currentTabIndex

        @JvmStatic
        fun reloadData(activity: MainActivity) {
            activity.performWeatherRefresh()
        }

        /**
         * Receives the pager position from onPageSelected, not a MainTabBean id, and stores it as
         * currentTabIndex.
         */
        @JvmStatic
        fun setCurrentTabId(activity: MainActivity, position: Int) {
            setCurrentTabIndex(activity, position)
        }

        @JvmStatic
        fun getTabBeans(activity: MainActivity): List<MainTabBean>? = activity.tabBeans

        /**
         * Each call wraps performWeatherRefresh in a new AppSettings instance.
         */
        @JvmStatic
        fun getTabListener(activity: MainActivity): AppSettings = AppSettings { activity.performWeatherRefresh() }

        @JvmStatic
        fun getLoadingContainer(activity: MainActivity): View? = activity.loadingContainer

        @JvmStatic
        fun refreshTabs(activity: MainActivity) {
            // Does nothing while tabBeans is null.
            activity.tabBeans?.let { activity.findViewById<MainTabView>(R.id.tab_view).updateTabs(it) }
        }

        @JvmStatic
        fun onMainViewClick(activity: MainActivity, view: View) {
            onReloadClick(activity, view)
        }

        @JvmStatic
        fun checkAndRestore(activity: MainActivity) {
            activity.restorePendingTabs()
        }

        @JvmStatic
        fun onDialogConfirm(action: Action0, dialog: DialogInterface) {
            action.invoke()
        }

        @JvmStatic
        fun onSolarTermsDismiss(action: Action0, dialog: DialogInterface) {
            action.invoke()
        }

        @JvmStatic
        fun onRainRemindDismiss(action: Action0, dialog: DialogInterface) {
            action.invoke()
        }
    }

    @JvmField @Autowired
    var autoLogin: Boolean = false

    private var resultBridge: ResultBridge? = null

    private var launchTime: Long = 0

    private val layoutId: Int = 0

    // Opens the tab requested by the launching intent and records that it was handled.
    private fun handleStartIntent(value: Int?) {
        if (intent.getStringExtra(StringKeys.get("")) != null) {
            val extra: CharSequence = intent.getStringExtra(StringKeys.get(""))!!
            if (extra.isNotEmpty()) {
                EventTracker.report(
                    StringKeys.get(""), StringKeys.get(""), StringKeys.get(""), StringKeys.get(""), StringKeys.get(""))
                if (DeviceChecks.isNewDevice()) {
                    selectTabById(256)
                } else {
                    selectTabById(285)
                }
                DataStore.putInt(StringKeys.get(""), 1)
            }
        }
    }

    private fun onCityChanged(value: String?) {
        // Passes skip = true to showGuideWidget when the current city equals the decoded key, so
        // that call returns without showing the guide.
        showGuideWidget(CurrentCityProvider.currentCity().equals(StringKeys.get("")))
    }

    private fun onDefaultTabEvent(value: Int?) {
        selectDefaultTab()
    }

    private fun onDataLoaded(value: String?) {
        StringKeys.get("")
        StringKeys.get("")
        // onPause turns this flag into cityChangeQueued, which makes the next onResume show the
        // exit dialog or refresh the drawer popup.
        dataLoaded = true
    }

    private fun requestAd(callback: ResultCallback<*, *>) {
        AdLoader.loadAd(this, StringKeys.get(""), false, false, callback = callback)
    }

    private fun onPrivacyEvent(value: String?) {
        showPrivacyDialog()
    }

    private fun onDialogDismissed(action: Action0?, dialog: DialogInterface?) {
        action?.invoke()
    }

    /**
     * Selects each id from SessionHolder.pendingTabs() in order; unlike flushPendingTabs, it does
     * not clear the source list.
     */
    private fun restorePendingTabs() {
        for (id in SessionHolder.pendingTabs()) {
            selectTabById(id)
        }
    }

    private fun checkWidgetOnStart() {
        if (!AppState.firstLaunch) {
            showWidgetIfNeeded()
        }
    }

    /**
     * super.finish() runs first; after it, AppState.matchedResult is set unless closeOnFinish is
     * true, and WidgetService.pushEvent is always set.
     */
    override fun finish() {
        super.finish()
        if (!closeOnFinish) {
            AppState.matchedResult = true
        }
        WidgetService.pushEvent = true
    }

    /**
     * Every fragment in the tab list receives every result, so each fragment has to filter on
     * requestCode itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (fragments != null) {
            for (fragment in fragments!!) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Back handling in order of precedence: the current fragment can consume the press, then an
     * open drawer is closed, then with ads disabled the default back runs. Otherwise the exit
     * helper may show or hold its dialog, and finally the press becomes a drawer popup refresh.
     */
    override fun onBackPressed() {
        if (getCurrentFragment() != null) {
            val fragment = getCurrentFragment()!!
            if (fragment is AbstractFragment && fragment.isBackHandled) {
                return
            }
            if (fragment is BaseLoadingFragment && fragment.isLoadingBlocking) {
                return
            }
        }

        if (isDrawerOpen()) {
            setDrawerOpen(false)
            return
        }

        val adConfig = AdConfig
        if (!adConfig.isEnabled) {
            super.onBackPressed()
            return
        }

        val exitHelper = ExitHelper
        val hasPending = exitHelper.hasPending()
        // When the exit helper has nothing pending and AdConfig.key differs from the decoded key,
        // a visible exit dialog swallows the press, and if exit is not yet allowed the dialog is
        // shown instead of leaving.
        if (!hasPending && adConfig.key != StringKeys.get("")) {
            if (exitHelper.isShowing()) {
                return
            }
            if (!exitHelper.isReadyToExit) {
                exitHelper.showExitDialog(this)
                return
            }
        }

        // While the root overlay is visible the back press is consumed.
        val group: ViewGroup? = rootLayout
        // With ads enabled, super.onBackPressed is not reached on this path. A null or non-VISIBLE
        // rootLayout sends the press to refreshDrawerLayout, and a visible one ends the method
        // without action.
        val visibility: Int? = group?.visibility
        if (visibility == null || visibility != View.VISIBLE) {
            refreshDrawerLayout()
            return
        }
    }


    /**
     * 页面
     */
    var pagerAdapter: PagerAdapter2? = null


    /**
     * Bound to the same "tabId" extra as the tabId field, so inject fills both with the same
     * value.
     */
    @JvmField
    @Autowired(name = "tabId")
    var tab_id:Int = -1

    /**
     * Bound to the same "tabIndex" extra as the tabIndex field.
     */
    @JvmField
    @Autowired(name = "tabIndex")
    var tabIndexId:Int = -1

    val dialogMode = 0
    /**
     * Order matters here: global flags and analytics are set first, a restored instance is sent
     * back to LaunchActivity, then setContentView must come before ARouter injection and
     * initViews. EventBus registration follows, then the startup dialog path, and initData runs
     * last, once the views exist.
     */
    @SuppressLint("NewApi", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppState.launched = false
        WidgetService.enabled = false

        CCEPrivacyManager.setCallback(InitCallback());
        AnalyticsPage.init(StringKeys.decode(""), arrayOf(
            StringKeys.decode(""),
            StringKeys.decode(""),
            StringKeys.decode(""),
            StringKeys.decode(if (ThemeHelper.isDarkTheme) "" else "")
            ))
        AnalyticsPage.attach(this)

        ThemeHelper.init(getResources())
        AppCityWeatherViewModelV2.firstLaunch = false
        //判断启动页显示状态
        var state = savedInstanceState?.getBoolean(StringKeys.decode(""), false)
        if (state == true){
          var intent =   Intent(this, LaunchActivity::class.java);
            startActivity(intent)
            finish()
            return
        }
        //本次启动计数统计+1
        val lcount = AppConfig2.launchCount() + 1L
        AppConfig2.setLaunchCount(lcount)
        //隐私协议弹窗提示
        AMapLocationClient.updatePrivacyShow(ConfigHolder.getInstance().appKey(), true, true)
        //隐私协议得到用户同意
        AMapLocationClient.updatePrivacyAgree(ConfigHolder.getInstance().appKey(), true)
        StatusBarHelper2.setLightStatusBar(this,false)
        // Must precede inject and initViews, because initViews resolves every view with
        // findViewById and the injected fields are read right after.
        setContentView(com.chilly.dismal.R.layout.activity_main)
        // Fills the @Autowired fields from the intent extras. handleMainPageEvent and the push
        // handling below read them, so they must run after this line.
        ARouter.getInstance().inject(this)
        handleMainPageEvent()
        checkPeriodicTasks()
        initViews()
        // onWeatherData is a sticky subscriber, so a WPageDataBean posted before registration is
        // delivered on the main thread as part of this call.
        EventBus.getDefault().register(this)
        //处理响应的push事件
        viewModel?.handlePush(pushEvent,pushText)
        //处理页面Push事件
        viewModel?.handlePageEvent(fromPage,pushText)

        //仅求值，结果未使用
        StringKeys.decode("")
        StringKeys.decode("") + sendNotify
        // Push and widget notification setup runs only for launches whose sendNotify extra is
        // true.
        if (sendNotify){
            val instance = PushHelper
            var application = this.getApplication()
            instance.init(application)

            WidgetNotify.init(application)
            ModuleServices.instance().notificationService()?.showNotify()

        }


        var config = AdConfig
        // The splash helper is set up only when AdConfig reports ads as enabled.
        if (config.isAdEnabled()){
            SplashHelper.init(application)
        }
        AppState.maskShown = false
        //仅求值，结果未使用
        StringKeys.decode("")
        StringKeys.decode("") + config.adCode()
        // Branches on AdConfig.adCode(): the first matching decoded code picks a guide, promotion
        // or privacy path, and a code that matches no branch and has top float disabled falls
        // through to the privacy dialog.
        if (config.adCode() == StringKeys.decode("")){
            if (autoLogin){
                var toGuide = LoginHelper.checkLogin(this, true)
                if (!toGuide){
                    showGuideWidget(CurrentCityProvider.getCurrentCity().equals(StringKeys.decode("")))
                }
            }else{
                showGuideWidget(CurrentCityProvider.getCurrentCity().equals(StringKeys.decode("")))
            }

        }else if (config.adCode() == StringKeys.decode("")){
            if (getCityName() == StringKeys.decode("") && !AppState.guideShown){
                // GuideSatelliteDialog.show returns whether it showed; when it did not, the
                // privacy dialog is offered instead.
                var show = GuideSatelliteDialog.show(this)
                if (!show){
                    showPrivacyDialog()
                }
            }else{
                VipSalesPromotionDialog.show(this)
            }
        }else if (config.adCode() == StringKeys.decode("")){
            if (FeatureFlags.isOfflineMode() || FeatureFlags.isTrialMode()){
                showPrivacyDialog()
            }else{
                var show = VipSalesPromotionDialog.show(this)
                if (!show){
                    showPrivacyDialog()
                }

            }
        }else if (config.isTopFloatEnabled()){
            if (config.adCode() == StringKeys.decode("")){
                if (getCityName() == StringKeys.decode("") || getCityName() == StringKeys.decode("")){
                    var show = GuideSatelliteDialog.show(this)
                    if (!show){
                        showPrivacyDialog()
                    }
                }else{
                    var hourlyForecast = CommodityHelper.getBean(StringKeys.decode(""))
                    var chmgs = CommodityHelper.getBean(StringKeys.decode(""))
                    // The privacy dialog is used when either bean is missing or valid. Navigation
                    // happens only when both beans exist, both are invalid and the cache key is
                    // absent.
                    if ( hourlyForecast == null || hourlyForecast.isValid || chmgs == null || chmgs.isValid){
                        showPrivacyDialog()
                    }else{
                        if(!CacheStore.contains(StringKeys.decode(""))){
                            ARouter.getInstance().build(StringKeys.decode("")).navigation()
                        }else{
                            showPrivacyDialog()
                        }
                    }
                }
            }
        }else{
            showPrivacyDialog()
        }

        // A second pass over the ad code: one code shows the guide widget, and every other code
        // registers a handler that copies each received string into viewModel.state, which
        // resolveWeatherState reads.
        if (config.adCode() == StringKeys.decode("")){
            showGuideWidget(CurrentCityProvider.getCurrentCity().equals(StringKeys.decode("")))
        }else{
            DataStore.register(StringKeys.decode(""), this) {
                applyStringState(this,it)
            }
        }

        ModuleServices.instance().widgetService()?.addWidget(this)
        StatsHelper.setEnabled(false)
        // Incoming strings rebuild the tab views, and the next registration selects a tab by its
        // title.
        DataStore.register(StringKeys.decode(""), this) {
            initTabViews(this, it)
        }
        DataStore.register(StringKeys.decode(""), this) {
            loadUrl(this, it)
        }
        // Runs after initViews, because it writes into the tab view, pager and error view that
        // initViews has already resolved.
        initData()
    }


    /**
     * Created in initData. Code that runs earlier in onCreate uses safe calls, so those calls do
     * nothing while it is null.
     */
    @JvmField
    var viewModel: MainViewModel? = null
    /**
     * Holds the RefreshTask from initViews. refreshDrawerLayout waits on its whenReady, and
     * onNewIntent and onDestroy destroy it.
     */
    @JvmField
    var bannerAd: MainPresenter? = null
    /**
     * Entry positions from onNewIntent; a position is added once even if several intents bring it.
     */
    @JvmField
    val tabHistory = ArrayList<Int>()

    /**
     * Set by onDataLoaded, setDataLoaded and showTabDialog. onPause converts it into
     * cityChangeQueued, and onResume resets it to false.
     */
    @JvmField
    var dataLoaded = false
    @JvmField
    var dataCollector: AdLoader? = null

    /**
     * showGuideWidget sets this when it shows the guide. onPause turns it into isFirstLoad, and
     * the next onResume with both set runs setVisibleToUser once the ad SDK is ready, then clears
     * both.
     */
    @JvmField
    var isResumed = false
    @JvmField
    var isFirstLoad = false
    @JvmField
    var isTabsShown = false
    /**
     * Set through runWhenReady when showGuideWidget skips the guide. onPause turns it into
     * isTabsShown, and the next onResume with both set calls notifyReady and clears both.
     */
    @JvmField
    var adReady = false

    @JvmField
    var callback: PagerAdapter2? = null

    @JvmField
    var cityChangeQueued = false

    /**
     * Releases what initViews created (the ad loader, the refresh task and the pager callback) and
     * unregisters from EventBus, after super.onDestroy().
     */
    override fun onDestroy() {
        super.onDestroy()
        AppCityWeatherViewModelV2.destroyed = true
        EventBus.getDefault().unregister(this)
        dataCollector?.release()
        bannerAd?.destroy()
        callback?.detach()
        callback = null
        AppState.active = false
    }

    /**
     * Handles a relaunch of the existing instance: it stores the time, drops the refresh task, may
     * reset the pager, opens the requested tab and records tracking events.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PreferenceStore.saveLong(StringKeys.key(""), System.currentTimeMillis())
        bannerAd?.destroy()
        // A false value in this boolean extra (default true) puts the pager back on position 0.
        if (!intent!!.getBooleanExtra(StringKeys.key(""), true)) {
            if (findViewById<NoSlideViewPager>(R.id.view_pager) != null) {
                findViewById<NoSlideViewPager>(R.id.view_pager)?.setCurrentItem(0)
            }
        }
        // Same extra handling as handleStartIntent, except the choice between tab 256 and 285
        // follows FeatureFlags.isEnabled().
        if (intent.getStringExtra(StringKeys.key("")) != null &&
            intent.getStringExtra(StringKeys.key(""))!!.isNotEmpty()) {
            if (FeatureFlags.isEnabled()) {
                selectTabById(256)
            } else {
                selectTabById(285)
            }
            DataStore.saveInt(StringKeys.key(""), 1)
        }
        val entryPos = intent.getIntExtra(StringKeys.key(""), -1)
        val curTabIndex = intent.getIntExtra(StringKeys.key(""), -1)
        val fromShortcut = intent.getBooleanExtra(StringKeys.key(""), false)
        // A positive entry position is recorded in tabHistory and opened only when the view
        // model's city list is non-empty; 0 and -1 are ignored.
        if (entryPos > 0) {
            if (!tabHistory.contains(entryPos)) tabHistory.add(entryPos)
            if (viewModel?.cityList?.value?.isNotEmpty() == true) {
                selectTabById(entryPos)
                if (curTabIndex > 0) {
                    EventTracker.trackEvent(StringKeys.key(""))
                }
            }
        }
        if (curTabIndex > 0) {
            EventTracker.track(StringKeys.key(""), StringKeys.key(""), StringKeys.key(""))
            if (fromShortcut) {
                EventTracker.track(
                    StringKeys.key(""),
                    StringKeys.key(""),
                    StringKeys.key(""),
                    StringKeys.key(""),
                    StringKeys.key("")
                )
                // Launches from a shortcut make every attached WeatherFragment rebuild its city
                // fragments.
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment is WeatherFragment) {
                        fragment.refreshCityFragments()
                    }
                }
            } else {
                EventTracker.track(
                    StringKeys.key(""),
                    StringKeys.key(""),
                    StringKeys.key(""),
                    StringKeys.key(""),
                    StringKeys.key("")
                )
                EventTracker.track(StringKeys.key(""), StringKeys.key(""), StringKeys.key(""))
                EventTracker.track(StringKeys.key(""), StringKeys.key(""), StringKeys.key(""))
            }
        }
        if (this.intent.getBooleanExtra(StringKeys.key(""), false)) {
            var pendingCity = this.intent.getStringExtra(StringKeys.key(""))
            AppState.pendingCity = pendingCity
            CityRouter.setCity(pendingCity)
        }
        val s = this.intent.getStringExtra(StringKeys.key(""))
        EventTracker.trackCity(s)
    }

    /**
     * Turns flags set during the visible period into queued work that onResume runs when the
     * screen comes back.
     */
    override fun onPause() {
        super.onPause()
        if (StateHolder.isLoggedIn()) {
            DataStore.saveString(StringKeys.key(""), StringKeys.key(""))
        }
        if (dataLoaded) {
            cityChangeQueued = true
        }
        if (isResumed) {
            isFirstLoad = true
        }
        if (adReady) {
            isTabsShown = true
        }
        StringKeys.key("")
        StringKeys.key("")
    }


    var closeOnFinish: Boolean = false
    var weatherDataHandled: Boolean = false

    public override fun onResume() {
        super.onResume()
        if (AppConfig2.closeOnFinish) {
            // Pending tabs are applied 1000 ms after resume, not right away.
            DelayedTaskRunner.schedule(Runnable { flushPendingTabs(this) }, 1000)
        }
        // A queued change shows the widget exit dialog when WeatherSolarTerms4x3 is the top
        // activity, and goes straight to the drawer popup refresh otherwise; both flags are
        // cleared afterwards, so each queued change runs once.
        if (cityChangeQueued) {
            if (ActivityStackUtils.isTopActivity(this, WeatherSolarTerms4x3::class.java)) {
                showExitDialog()
            } else {
                refreshDrawerLayout()
            }
        }
        cityChangeQueued = false
        dataLoaded = false


        // For example, the guide is shown (isResumed = true), the user leaves (onPause sets
        // isFirstLoad) and returns: this block runs once and clears both flags.
        if (isFirstLoad && isResumed) {
            runWhenReady {
                setVisibleToUser(this@MainActivity,true)
            }
            isFirstLoad = false
            isResumed = false
        }
        if (adReady && isTabsShown) {
            notifyReady()
            adReady = false
            isTabsShown = false
        }
        StringKeys.key("")
        LogHelper.logFlag(StringKeys.key(""), exitPending)
        if (exitPending) {
            showGuideWidget(false)
            exitPending = false
        }
    }

    /**
     * The boolean written after super is what the restored onCreate checks to send the user back
     * through LaunchActivity.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        LogHelper.logState(outState, StringKeys.key(""))
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringKeys.key(""), true)
    }

    /**
     * weatherDataHandled makes later deliveries no-ops once tabs were applied without a dialog. On
     * the dialog path it stays false, so another delivery can run this again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWeatherData(data: WPageDataBean?) {
        if (weatherDataHandled) return
        if (AppState.consume()) return
        if (data != null) {
            // For example, with the last update yesterday, early warnings present and the cached
            // time not today, the result is dialogEarlyWarning, so EarlyWarningDialog shows and
            // the tabs are applied when it is dismissed.
            if (!TimeUtils.isToday(AppState.lastUpdate())) {
                val warmStarted = TimeUtils.isToday(CacheStore.getLong(StringKeys.key(""), 0L))
                val tab = resolveWeatherState(data)
                if (tab == dialogNone || warmStarted) {
                    if (AppConfig2.needAdRefresh) {
                        initAds()
                    }
                    applyWeatherTabs()
                    weatherDataHandled = true
                } else {
                    showTabDialog(tab, data) {
                        if (AppConfig2.needAdRefresh) {
                            refreshAdIfNeeded(this@MainActivity)
                        }
                        applyWeatherTabs()
                    }
                }
            } else {
                if (AppConfig2.needAdRefresh) {
                    initAds()
                }
                applyWeatherTabs()
                weatherDataHandled = true
            }
            // Set for every non-null bean that gets past the guards, including when a dialog is
            // still open.
            AppCityWeatherViewModelV2.hasNewWeatherData = true
        }
    }

    /**
     * 侧边菜单是否打开
     *
     * @return
     */
    fun isDrawerOpen(): Boolean {
        if (drawerLayout != null && findViewById<FrameLayout?>(R.id.fragment_container) != null) {
            return drawerLayout?.isDrawerOpen(findViewById<FrameLayout>(R.id.fragment_container)) ?: false
        }
        return false
    }

    /**
     * Shows the guide widget at most once to a new user. It needs no agreement, skip false, a ROM
     * where RomUtils.isXiaomi() and isVivo() are both false, no WeatherSolarTerms4x3 in the stack,
     * and a stored show count of 0.
     */
    fun showGuideWidget(skip: Boolean) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        if (StateHolder.isAgreed()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        if (skip) {
            return
        }

        var needShow = false

        val isXiaomi = RomUtils.isXiaomi()

        if (!isXiaomi && !RomUtils.isVivo()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            needShow = true
        }

        if (ActivityStackUtils.containsActivity(
                this,
                WeatherSolarTerms4x3::class.java
            )
        ) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            needShow = false
        }

        val guideShowNum = PreferenceStore.getInt(
            StringDecoder.decode(""),
            0
        )

        StringDecoder.decode("")
        LogHelper.logCount(
            StringDecoder.decode(""),
            guideShowNum
        )
        StringDecoder.decode("")
        LogHelper.logCount(
            StringDecoder.decode(""),
            guideShowNum
        )
        // Only new users who have never been shown the guide qualify
        if (AppConfig2.isNewUser()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            // For example, a new user with a count of 0 keeps needShow; after one showing the
            // count is 1, so later calls take the adReady branch.
            needShow = needShow && guideShowNum == 0
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
            needShow = false
        }

        if (needShow) {
            if (!PreferenceStore.contains(
                    StringDecoder.decode("")
                )
            ) {
                // Starts the isResumed/isFirstLoad handshake that onPause and onResume finish.
                isResumed = true

                ModuleServices.getServices().widgetService
                    ?.updateWidget(25)
                PreferenceStore.putBoolean(
                    StringDecoder.decode(""), true
                )
                PreferenceStore.putInt(
                    StringDecoder.decode(""),
                    guideShowNum + 1
                )
                PreferenceStore.putLong(
                    StringDecoder.decode(""),
                    System.currentTimeMillis()
                )
            } else {
                // When the guide is not shown, adReady is set once the ad SDK is ready, which
                // feeds the notifyReady handshake in onResume.
                runWhenReady { adReady = true }
            }
        } else {
            runWhenReady { adReady = true }
        }
    }

    /**
     * Ids of 0 or below are ignored. For a positive id, jumpTabId is reset to 0 and the first bean
     * with that id becomes the page without animation. For example, ids [10, 256, 30] with tabId
     * 256 select position 1, and an id with no match leaves the pager where it is.
     */
    fun selectTabById(tabId: Int) {
        if (tabBeans == null) {
            return
        }
        if (tabBeans?.isNotEmpty() == true && tabId > 0) {
            jumpTabId = 0
            for (i in 0 until (tabBeans?.size ?: 0)) {
                if ((tabBeans?.get(i)?.id ?: 0) == tabId) {
                    findViewById<NoSlideViewPager>(R.id.view_pager)
                        .setCurrentItem(i, false)
                    break
                }
            }
        }
    }

    /**
     * Unlike the companion openTargetPage, this one is gated by RouteGuard and navigates only the
     * first time, because AppConfig2.setShownOnce marks it.
     */
    fun openTargetPage() {
        if (RouteGuard.shouldBlock(this)) {
            PageEventLogger.log(StringDecoder.decode(""))
            return
        }
        if (!AppConfig2.isShownOnce()) {
            AppConfig2.setShownOnce(true)
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation()
        }
    }

    /**
     * The counterpart of showGuideWidget for users who are not new. It returns when agreement is
     * given, on a ROM where isXiaomi or isVivo is true, when WeatherSolarTerms4x3 is in the stack,
     * or when AppConfig2.isNewUser() is true.
     */
    fun showWidgetIfNeeded() {
        if (StateHolder.isAgreed()) {
            return
        }

        val isXiaomi = RomUtils.isXiaomi()
        val isEnoughTime: Boolean

        if (isXiaomi || RomUtils.isVivo()) {
            return
        }

        if (ActivityStackUtils.containsActivity(
                this,
                WeatherSolarTerms4x3::class.java
            )
        ) {
            return
        }
        val guideInsufficientNumber = PreferenceStore.getInt(StringDecoder.decode(""), 0)
        if (AppConfig2.isNewUser()) {
            return
        }
        val lastAgreeTime = PreferenceStore.getLong(StringDecoder.decode(""), 0L)
        // With a stored time the guide must not have been shown since then,
        // otherwise it is shown at most twice with at least two intervals between
        val finalLastInstallTime =
            if (DayIntervals.isIntervalElapsed(
                    AppConfig2.getLastShownTime(), System.currentTimeMillis()
                )
            ) false
            else if (lastAgreeTime > 0L) {
                // With an agreement time, an interval already elapsed since it blocks the widget;
                // otherwise both stored timestamps must be earlier than that time.
                if (DayIntervals.isIntervalElapsed(lastAgreeTime, System.currentTimeMillis())) {
                    false
                } else
                    PreferenceStore.getLong(
                        StringDecoder.decode(""),
                        0L
                    ) < lastAgreeTime &&
                            PreferenceStore.getLong(
                                StringDecoder.decode(""),
                                0L
                            ) < lastAgreeTime
            } else {
                // For example, with no agreement time, a count of 1 and 3 intervals since the
                // stored time, this is true and the count becomes 2; with a count of 2 it is false
                // from then on.
                guideInsufficientNumber < 2
                        && DayIntervals.passedIntervals(
                    System.currentTimeMillis(),
                    PreferenceStore.getLong(StringDecoder.decode(""), 0L)
                ) >= 2
            }
        isEnoughTime = finalLastInstallTime

        // Updates the widget and records the flag, the raised count and the current time that the
        // checks above read next time.
        if (isEnoughTime) {
            ModuleServices.getServices().widgetService
                ?.updateWidget(25)
            PreferenceStore.putBoolean(StringDecoder.decode(""), true)
            PreferenceStore.putInt(
                StringDecoder.decode(""),
                guideInsufficientNumber + 1
            )
            PreferenceStore.putLong(
                StringDecoder.decode(""),
                System.currentTimeMillis()
            )
        }
    }

    var exitContainer: ConstraintLayout? = null
    @JvmField
    var loadingContainer: FrameLayout? = null

    // Dialog kinds
    val dialogNone: Int = -1
    /**
     * Values returned by resolveWeatherState and matched by showTabDialog; dialogNone (-1) means
     * no dialog is needed.
     */
    val dialogEarlyWarning: Int = 0
    val dialogSolarTerms: Int = 1
    val dialogRainRemind: Int = 2

    /**
     * Must run after setContentView. The drawerLayout cast throws ClassCastException if
     * fragment_container's parent is not a DrawerLayout.
     */
    fun initViews() {
        adContainer = findViewById(com.chilly.dismal.R.id.fl_ad_container)
        exitContainer = findViewById(com.chilly.dismal.R.id.fl_exit_container)
        loadingContainer = findViewById(com.chilly.dismal.R.id.fl_loading)
        val tabMainView = findViewById<MainTabView>(com.chilly.dismal.R.id.tab_view)
        bannerAdView = findViewById(com.chilly.dismal.R.id.fl_top_ad)
        drawerLayout = findViewById<View>(R.id.fragment_container).parent as DrawerLayout

        // With the top ad enabled, the tab bar gets a colour from a decoded string, and in the
        // first case the divider line is also hidden.
        if (FeatureFlags.isTopAdEnabled()) {
            if (StringKeys.lookup("") == StringKeys.lookup("")) {
                findViewById<MainTabView>(R.id.tab_view)
                    .setBackgroundColor(Color.parseColor(StringKeys.lookup("")))
                findViewById<View>(R.id.line).setVisibility(View.GONE)
            } else if (getCityName() == StringKeys.lookup("")) {
                findViewById<MainTabView>(R.id.tab_view)
                    .setBackgroundColor(Color.parseColor(StringKeys.lookup("")))
            }
        }

        findViewById<View>(R.id.error_view).setVisibility(View.GONE)
        // Empty until the tab list arrives, so getFragment returns null and back presses skip the
        // fragment checks.
        fragments = ArrayList()

        val mainTabView1: TabLayout = findViewById<MainTabView>(R.id.tab_view)
        // The tab layout follows the pager, and tabSwitchListener handles drawer locking and
        // re-enabling clicks.
        mainTabView1.setupWithViewPager(findViewById<NoSlideViewPager>(R.id.view_pager))
        findViewById<MainTabView>(R.id.tab_view).setCallBack(tabSwitchListener)
        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // getSelectedTab still holds the previous position here, because setCurrentTabId runs
            // a few lines later. Going from position 2 to 0 triggers a weather refresh, while
            // reselecting 0 does not.
            override fun onPageSelected(position: Int) {
                if (this@MainActivity.findViewById<MainTabView>(R.id.tab_view) == null) {
                    return
                }
                if (getSelectedTab(this@MainActivity) != 0 && position == 0) {
                    reloadData(this@MainActivity)
                }
                this@MainActivity.findViewById<MainTabView>(R.id.tab_view).selectTab(position)
                setCurrentTabId(this@MainActivity, position)
                val beans: List<*> = getTabBeans(this@MainActivity) ?: return
                val weatherFragment = WeatherFragment()
                if (beans[getSelectedTab(this@MainActivity)] is WeatherFragment) {
                    weatherFragment.setDataHelper(getTabListener(this@MainActivity))
                }

                if (FeatureFlags.isBannerEnabled() && FeatureFlags.isTopAdEnabled()) {
                    if (FeatureFlags.getChannel() == StringKeys.lookup("")) {
                        StatusBarHelper2.setLightMode(this@MainActivity, true)
                    }
                }

                // Position 0 hides the loading container; other positions refresh the tab views
                // once AdConfig reports a loaded ad and it is not the first run.
                if (position == 0) {
                    getLoadingContainer(this@MainActivity)?.setVisibility(View.GONE)
                } else {
                    if (AdConfig.isLoaded() && !AppState.isFirstRun) {
                        refreshTabs(this@MainActivity)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The retry button inside the error view reloads data through onMainViewClick and
        // onReloadClick.
        findViewById<View>(R.id.error_view)
            .findViewById<View>(com.chilly.dismal.R.id.no_network_retry_view)
            .setOnClickListener { view -> onMainViewClick(this@MainActivity, view) }

        callback = PagerAdapter2()
        val refreshTask = RefreshTask(this)
        // Each refresh re-selects the tabs pending in SessionHolder.
        refreshTask.setOnRefresh { checkAndRestore(this@MainActivity) }
        bannerAd = refreshTask

        // The ad loader is attached and starts loading here, and onDestroy releases it.
        dataCollector = AdLoader()
        dataCollector?.attach(this)
        dataCollector?.load()
        // Incoming strings are passed to hideLoadingContainer along with this activity.
        DataStore.subscribe(
            StringKeys.lookup(""),
            this,
            { s -> hideLoadingContainer(this@MainActivity, s) })
    }

    fun getCityName(): String {
        val city = AppConfig.getInstance().city
        return city
    }

    /**
     * An empty extra is skipped. Malformed JSON is caught and only printed; missing fields yield
     * "" from optString and null from optJSONObject, and both are passed to EventTracker.
     */
    fun handleMainPageEvent() {
        if (mainPageEvent.isNotEmpty()) {
            try {
                val json = JSONObject(mainPageEvent)
                val eventKey = json.optString(StringKeys.lookup(""))
                val childAttributes = json.optJSONObject(StringKeys.lookup(""))
                EventTracker.track(eventKey, childAttributes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens or closes the drawer that holds fragment_container; it does nothing while either is
     * missing.
     */
    fun setDrawerOpen(isOpen: Boolean) {
        if (drawerLayout == null || findViewById<FrameLayout>(R.id.fragment_container) == null) {
            return
        }
        if (isOpen) {
            drawerLayout?.openDrawer(findViewById<FrameLayout>(R.id.fragment_container))
        } else {
            drawerLayout?.closeDrawer(findViewById<FrameLayout>(R.id.fragment_container))
        }
    }

    /**
     * The timestamp is cached before any dialog. Each dialog runs action when dismissed, and a
     * kind that matches none of the three shows nothing and never runs action, though dataLoaded
     * is still set.
     */
    fun showTabDialog(kind: Int, bean: WPageDataBean, action: Action0) {
        CacheStore.putLong(StringKeys.lookup(""), System.currentTimeMillis())
        if (kind == dialogEarlyWarning) {
            // Uses the first warning; resolveWeatherState returns dialogEarlyWarning only when the
            // list is non-empty.
            val earlyWarning = bean.earlyWarningWeathers[0]
            val earlyWarningDialog = EarlyWarningDialog(this, earlyWarning)
            earlyWarningDialog.setOnDismissListener { dialogInterface ->
                onDialogConfirm(
                    action,
                    dialogInterface
                )
            }
            earlyWarningDialog.show()
        } else if (kind == dialogSolarTerms) {
            val model = viewModel?.getCurrentCity()
            // The !! throws NullPointerException if viewModel or its current city is null.
            val solarTermsDialog = SolarTermsDialog(this, bean, model!!)
            solarTermsDialog.setOnDismissListener { dialogInterface ->
                onSolarTermsDismiss(
                    action,
                    dialogInterface
                )
            }
            solarTermsDialog.show()
        } else if (kind == dialogRainRemind) {
            val rainRemindDialog = RainRemindDialog(this, bean)
            rainRemindDialog.setOnDismissListener { dialogInterface ->
                onRainRemindDismiss(
                    action,
                    dialogInterface
                )
            }
            rainRemindDialog.show()
        }
        dataLoaded = true
    }

    fun refreshTopAd() {
        // Returns without refreshing when the top ad view is missing.
        val view = bannerAdView ?: return
        StringKeys.lookup("")
        StringKeys.lookup("")
        view.refresh(this)
    }

    fun showExitDialog() {
        // Dismissing the dialog continues to the drawer popup refresh; cancelling does nothing
        // more.
        WidgetExitDialog(this@MainActivity, object : WidgetExitDialog.ExitCallback() {
            override fun dismiss() {
                this@MainActivity.refreshDrawerLayout()
            }

            override fun onCancel() {}
        }).show()
    }

    /**
     * Selects the first tab with type 2 and the decoded title, and resets jumpTabId even when no
     * tab matches.
     */
    fun selectDefaultTab() {
        val beans = tabBeans ?: return
        if (beans.isNotEmpty()) {
            jumpTabId = 0
            for (i in beans.indices) {
                val tabBean = beans[i]
                if (tabBean.type == 2 && tabBean.title == StringKeys.getString("")) {
                    findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, false)
                    break
                }
            }
        }
    }

    /**
     * Priority is early warnings, then a non-empty viewModel.state, then rain-type hours in the
     * 24-hour forecast. For example, no warnings, state "" and one hour of a listed type give
     * dialogRainRemind (2).
     */
    fun resolveWeatherState(weatherBean: WPageDataBean): Int {
        val earlyWarnings = weatherBean.earlyWarningWeathers
        if (!earlyWarnings.isNullOrEmpty()) {
            return dialogEarlyWarning
        }
        // A null viewModel makes this null != "", which is true, so dialogSolarTerms is returned.
        if (viewModel?.state != "") {
            return dialogSolarTerms
        }
        for (hour in weatherBean.forecast24HourWeather.forecast24HourWeathers) {
            when (hour.weatherType) {
                StringKeys.getString(""),
                StringKeys.getString(""),
                StringKeys.getString(""),
                StringKeys.getString(""),
                StringKeys.getString("") -> {
                    return dialogRainRemind
                }
            }
        }
        return dialogNone
    }

    /**
     * A chain of gates; each can end the call early. It returns within 3000 ms of startTime, may
     * schedule the splash ad 5000 ms out, needs a cached count of at least 2, may show the anchor
     * guide, and then either refreshes the top ad or launches a render ad.
     */
    fun checkAndShowGuide(callback: ResultCallback<Boolean, VoidResult>?) {
        StringKeys.getString("")
        StringKeys.getString("") + CacheStore.getCount(StringKeys.getString(""))
        val now = System.currentTimeMillis()
        if (now - startTime < 3000) {
            return
        }
        if (cityName == StringKeys.getString("")) {
            val guideIndexDialog = GuideIndexDialog1
            if (guideIndexDialog.canShow(this) && AppState.dataLoaded) {
                AppState.dataLoaded = false
                return
            }
            if (!guideIndexDialog.shouldShow()) {
                return
            }
        }
        // The first qualifying call records startTime, so later calls hit the 3000 ms guard or
        // skip this branch.
        if (cityName == StringKeys.getString("")
            && AppState.dataLoaded
            && startTime == 0L
        ) {
            startTime = System.currentTimeMillis()
            DelayedTaskRunner.postDelayed(
                { this.showSplashAd() },
                5000
            )
            AppState.dataLoaded = false
            return
        }
        if (CacheStore.getCount(StringKeys.getString("")) < 2) {
            StringKeys.getString("")
            StringKeys.getString("")
            return
        }
        if (cityName == StringKeys.getString("")) {
            val commodityBean = CommodityRepository.getPackage(StringKeys.getString(""))
            val isPackageValid = commodityBean?.isValid == true
            var isGuideShown = false
            if (CacheStore.hasKey(StringKeys.getString(""))) {
                isGuideShown = true
            }
            // The anchor guide is only for users who are not members, not ad-free, not premium and
            // without a valid package, and who have the cache key.
            if (!GuideIndexAnchorDialog.shouldShow() && isGuideShown && !CommodityRepository.user.isMember && !FeatureFlags.isAdFree() && !FeatureFlags.isPremium() && !isPackageValid) {
                GuideIndexAnchorDialog(this).show()
            }
        }

        val pushList = PushListProvider.asList(StringKeys.getString(""))
        if (pushList.contains(cityName)) {
            val nowTime = System.currentTimeMillis()
            val lastWarningTime = CacheStore.getLong(StringKeys.getString(""), 0L)
            // For example, a cached time 20 minutes old is 1200000 ms, more than 900000, so the
            // top ad refreshes; ad-free users refresh regardless.
            if (nowTime - lastWarningTime > adRefreshIntervalMs || FeatureFlags.isAdFree()) {
                refreshAd()
            }
            return
        }

        val adapter = pagerAdapter
        if (adapter == null || adapter.isVisible) {
            AppState.splashShown = true
            val nowTime = System.currentTimeMillis()
            val lastWarningTime = CacheStore.getLong(StringKeys.getString(""), 0L)
            // For example, 10 minutes (600000 ms) is within the 900000 ms window, so the callback
            // gets true at once; after the window, navigateTo runs 7000 ms later.
            if (nowTime - lastWarningTime <= adRefreshIntervalMs && !FeatureFlags.isAdFree()) {
                if (callback != null) {
                    callback.invoke(true)
                }
                return
            }
            DelayedTaskRunner.postDelayed({ this.navigateTo(callback) }, 7000)
        }
    }

    /**
     * Compares titles exactly and stops at the first match; with no match the pager stays put.
     */
    fun selectTabByTitle(title: String) {
        val beans = tabBeans ?: return
        if (beans.isNotEmpty()) {
            // 遍历所有标签页
            for (i in beans.indices) {
                val tabBean = beans[i]
                // 检查标题
                if (tabBean.title == title) {
                    // 设置当前页面
                    findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, false)
                    break
                }
            }
        }
    }

    /**
     * Resets the ad helper's shown flag, tag, times, cache and pending list before finishing every
     * activity.
     */
    fun exitApp(isPrivacyAccepted: Boolean) {
        AppState.privacyAccepted = isPrivacyAccepted
        //清理广告弹窗缓存
        val adHelper = NiceSecondAdActivity
        adHelper.setShown(false)
        adHelper.setTag("")
        adHelper.setLastShowTime(0)
        adHelper.setLoadTime(0)
        adHelper.getCache().clear()
        adHelper.getPending().clear()
        ActivityUtils.finishAllActivities()
    }

    // Tab ids waiting to be selected once the tabs are loaded
    private val pendingTabIndexes = ArrayList<Int>()

    private var hasChecked = false

    private var lastTime = 0L

    /**
     * jumpTabId is queued first; its default of -1 is later ignored by selectTabById. The tab
     * observer builds the pager and then drains the queue, fetch() starts loading, tab clicks stay
     * blocked for 2000 ms, and the DataStore observers are added last.
     */
    private fun initData() {
        pendingTabIndexes.add(jumpTabId)
        val context = applicationContext
        viewModel = MainViewModel(context)

        viewModel?.apply {
            observeTabs {
                // An empty list shows the error view with its retry button and leaves tabBeans and
                // the pager unchanged.
                if (it.isEmpty()) {
                    findViewById<View>(R.id.error_view).visibility = View.VISIBLE
                    getLoadingContainer()?.visibility = View.GONE
                } else {
                    tabBeans = it
                    findViewById<View>(R.id.error_view).visibility = View.GONE
                    getLoadingContainer()?.visibility = View.GONE
                    findViewById<MainTabView>(R.id.tab_view).setTabs(it)
                    // The fragments are built from the same list as the adapter, so fragment index
                    // and tab position agree.
                    fragments = buildFragments(it)
                    sectionsPagerAdapter = MainSectionsPagerAdapter(supportFragmentManager)
                    sectionsPagerAdapter?.registerDataSetObserver(PagerDataObserver())
                    findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(PageChangeListener(this@MainActivity, it))
                    tabBeans?.let { tabBean ->
                        sectionsPagerAdapter?.setTabBeans(tabBean)
                        findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(sectionsPagerAdapter)
                        findViewById<NoSlideViewPager>(R.id.view_pager).adapter = sectionsPagerAdapter
                        // Keeps every tab's page alive off screen; for example, 5 tabs give a
                        // limit of 5.
                        findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit = tabBean.size
                        sectionsPagerAdapter?.notifyDataSetChanged();
                        findViewById<MainTabView>(R.id.tab_view).updateTabs(it)
                    }
                }

                val voicePlanModel = VoicePlanModel(this@MainActivity)
                // When voice is enabled, each tab with id 446 sets AppState.hasSpecialTab and is
                // queued after jumpTabId, so it is selected last and stays selected.
                it.forEach { tab ->
                    if (voicePlanModel.isVoiceEnabled() && tab.id == 446) {
                        AppState.hasSpecialTab = true
                        pendingTabIndexes.add(tab.id)
                    }
                }

                // Drained only after the adapter is set, so the positions chosen by selectTabById
                // exist in the pager.
                if (pendingTabIndexes.size > 0) {
                    pendingTabIndexes.forEach { number -> selectTabById(number) }
                    pendingTabIndexes.clear()
                }

            }
            fetch()
        }
        // Tab clicks stay blocked until enableTabClick runs 2000 ms later, which checks that the
        // activity is still alive.
        findViewById<MainTabView>(R.id.tab_view).setStopTabClick(true)
        DelayedTaskRunner.postDelayed({ enableTabClick() },2000)
        DataStore.observe(StringKeys.get(""), this) { handleStartIntent(it) }
        DataStore.observe(StringKeys.get(""), this) { onTabSelected(it) }
        DataStore.observe(StringKeys.get(""), this) { onSwitchTab(it) }
        DataStore.observeString(StringKeys.get(""), this) { markPendingExit(it) }
    }

    /**
     * Runs only once the location is known and no popup time is cached. currentDay counts whole
     * days since install plus one, so 3.5 days gives 3 + 1 = 4 and qualifies. A refusal time of 0,
     * or one at least 7 days old, schedules the praise check 10000 ms later.
     */
    private fun checkPeriodicTasks() {
        if (LocationStatusChecker.isLocated()) {

            val lastPopupShowTime = CacheStore.getLong(StringKeys.get(""), 0L)
            StringKeys.get("")
            StringKeys.get("") + (lastPopupShowTime == 0L)

            if (lastPopupShowTime == 0L) {
                val currentDay = (TimeUtils.getTimeSpan(
                    System.currentTimeMillis(),
                    AppConfig2.installTime(),
                    TimeConstants.DAY
                ) + 1).toInt()
                StringKeys.get("")
                StringKeys.get("") + currentDay + ""

                if (currentDay>=4) {
                    val lastRefuseTimeStamp = CacheStore.getLong(StringKeys.get(""), 0)

                    StringKeys.get("")
                    StringKeys.get("") + TimeUtils.millis2String(lastRefuseTimeStamp)

                    val weekPassed = lastRefuseTimeStamp == 0L || TimeUtils.getTimeSpan(
                        System.currentTimeMillis(),
                        lastRefuseTimeStamp,
                        TimeConstants.DAY
                    ) >= 7

                    if (weekPassed) {
                        DelayedTaskRunner.schedule({
                            showGoodPraiseIfNeeded()
                        }, 10000L)
                    }
                }
            }

        }
    }

    private fun showGoodPraiseIfNeeded() {
        // Runs 10000 ms after scheduling, so the activity may already be gone.
        if (isFinishing || isDestroyed()) {
            return
        }
// 判断是否已经拒绝过评论
        val lastRefuseTimeStamp = CacheStore.getLong(StringKeys.get(""), 0)
        if (lastRefuseTimeStamp != 0L) { // 如果已经拒绝过评论
            // 如果则不再显示评论弹窗
            return
        }
        PopupUtils(this).showGoodPraiseWindow(isRandomShow = false)
    }

    private fun showPrivacyDialog() {
        // Shown only when agreement is missing, both feature flags are off and the cached boolean
        // is false; a boolean is cached after showing.
        if (!AppConfigChecker.isAgreed() && !FeatureFlags.isFirstFlag() && !FeatureFlags.isSecondFlag() && !CacheStore.getBoolean(
                StringKeys.get(""))
        ) {
            PrivacyDialog(this, PrivacyListener()).show()
            CacheStore.putBoolean(StringKeys.get(""), true)
        }
    }


    private fun initAds() {
        val context = applicationContext
        // Uses the application context, so nothing here holds on to the activity.
        initCodeFlows(context)
    }

    private fun refreshDrawerLayout() {
        // Does nothing while bannerAd is null; otherwise the praise popup check waits until the
        // refresh task is ready.
        bannerAd?.whenReady {
            checkAutoShowPopup()
        }

    }


    private fun getCurrentFragment(): Fragment? {
        return getFragment(currentTabIndex)
    }

    private fun getFragment(index: Int): Fragment? {
        // For example, with 3 fragments, indexes -1 and 3 both return null.
        if (fragments == null || fragments!!.isEmpty() || index < 0 || index > fragments!!.size - 1) {
            return null
        }
        return fragments?.get(index)
    }


    var temperatureDisplay: ConstraintLayout? = null
    var isWeatherDataLoaded = false
    var advertisementContainer: FrameLayout? = null

    /**
     * 执行天气数据刷新操作
     */
    fun performWeatherRefresh() {
        // 仅在首次刷新时记录并清除首次启动标记
        if (!isWeatherDataLoaded) {
            PreferenceHelper.markDataLoadRecord(StringKeys.key(""))
            val preferences = AppConfig2.instance
            if (preferences.isFirstLaunch) {
                preferences.isFirstLaunch = false
            }
            isWeatherDataLoaded = true
        }
        // A new AppViewModel is created for each refresh.
        AppViewModel(application).refreshWeather()
        Utils.getApp().sendBroadcast(Intent(StringKeys.key("")))
    }

    /**
     * 展示横幅广告
     */
    fun showBannerAd() {
        // Skipped while the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            bindBannerAd(this, temperatureDisplay, advertisementContainer)
        }
    }

    /**
     * 启动自渲染广告展示
     */
    fun launchRenderAd(adPosition: String): Boolean {
        // Returns true only when AdConfig allows showing and the render ad activity was started
        // with the position extra.
        val adConfig = AdConfig.instance
        if (adConfig.canShow(true)) {
            val intent = Intent(this, CustomRenderAdActivity::class.java)
            intent.putExtra(StringKeys.key(""), adPosition)
            startActivity(intent)
            return true
        }
        return false
    }

    /**
     * 检查并展示隐私协议
     */
    fun showPrivacyIfNeeded(): Boolean {
        val preferences = AppConfig2.instance
        if (!preferences.isPrivacyAgreed) {
            // Calls the imported showPrivacyDialog that takes the activity, not the private
            // no-argument method above.
            showPrivacyDialog(this)
            return true
        }
        return false
    }

    /**
     * Returns "" when tabBeans is null or currentTabIndex is outside the list.
     */
    fun getCurrentPageName(): String = tabBeans?.getOrNull(currentTabIndex)?.title ?: ""

    fun hasPendingDialog(): Boolean = exitPending

    fun showNextDialog() {
        checkAndShowGuide(null)
    }

    fun runStartupTasks(callback: StartupCallback?) {
        initAds()
        performWeatherRefresh()
    }

    /**
     * enabled = true clears the tab view's stop-click flag, and false sets it.
     */
    fun applyBottomTabsEnabled(enabled: Boolean) {
        findViewById<MainTabView>(R.id.tab_view).setStopTabClick(!enabled)
    }

    fun switchTab(index: Int) {
        findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(index, false)
    }

    fun refreshPage() {
        performWeatherRefresh()
    }

    /**
     * Refreshes the tab views when tabs exist and then re-selects the tabs pending in
     * SessionHolder.
     */
    fun applyWeatherTabs() {
        tabBeans?.let { findViewById<MainTabView>(R.id.tab_view).updateTabs(it) }
        restorePendingTabs()
    }

    fun showSplashAd() {
        showBannerAd()
    }

    fun refreshAd() {
        refreshTopAd()
    }

    fun navigateTo(callback: ResultCallback<Boolean, VoidResult>?) {
        // The callback receives whether the render ad activity was launched for the current tab
        // title.
        callback?.invoke(launchRenderAd(getCurrentPageName()))
    }

    val cityName: String
        /**
         * Exposed as cityName() to Java callers and reads AppConfig's city on each access.
         */
        @JvmName("cityName") get() = getCityName()

    fun getLoadingContainer(): FrameLayout? = loadingContainer

    /**
     * One fragment per tab, in the same order as the list.
     */
    fun buildFragments(tabs: List<MainTabBean>): List<Fragment> = tabs.map { MainSectionsPagerAdapter.fragmentFor(it) }

    fun enableTabClick() {
        enableTabClick(this)
    }

    fun onTabSelected(value: Int?) {
        onDefaultTabEvent(value)
    }

    fun onSwitchTab(value: Int?) {
        // A null value is ignored; any other value is used directly as a pager position.
        value?.let { switchTab(it) }
    }

    fun markPendingExit(value: String?) {
        onCityChanged(value)
    }

    fun checkAutoShowPopup() {
        // Marks the praise as shown even when it was already shown, so later calls do not show it
        // again.
        showPraiseDialogIfNeeded(this)
        RatingManager.getInstance().setShownPraise()
    }
}
