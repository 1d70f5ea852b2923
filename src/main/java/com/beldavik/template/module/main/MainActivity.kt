package com.beldavik.template.module.main

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beldavik.template.R
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.beldavik.template.module.main.view.MainTabView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wedev.tools.bean.MainTabBean
import com.lanbefen.weather.dialog.GoodPraiseDialog
import com.lanbefen.weather.view.BannerAdView
import kotlin.jvm.JvmField
import unnamed.Action0
import unnamed.AdManager
import unnamed.AppConfig
import unnamed.AppState
import unnamed.LocationPermissionHelper
import unnamed.PageRouter
import unnamed.RatingManager
import unnamed.ResultCallback
import unnamed.StartupCallback
import unnamed.StringDecoder
import unnamed.UserManager

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    val tabHistory = ArrayList<Int>()
    var  drawerLayout : DrawerLayout?=null
    var rootLayout: ConstraintLayout?=null
    var adContainer: FrameLayout?= null
    val tabSwitchListener = object : Action0 {

        override fun onBeanSelected(bean: MainTabBean) {
            if (getDrawerLayout(this@MainActivity) == null) {//空值校验
                return
            }
            val url: String = bean.url//获取当前标签的跳转url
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
    var currentTabIndex = 0
    var hasResumed = false

    var userPref: UserManager? = null

    var isTabsShown = false
    var viewModel: MainViewModel? = null
    val adRefreshIntervalMs = 900000
    @Autowired
    @JvmField
    var autoLaunch = false
    var firstLoad = false

    var tabBeans: List<MainTabBean>? = null

    var isVisibleToUser = false
    var isInitialized = false

    var bannerAdView: BannerAdView? = null

    @Autowired(name = "sendNotify")
    @JvmField
    var sendNotify = false

    var callDestroy = false

    var sectionsPagerAdapter: MainSectionsPagerAdapter? = null

    var adManager: AdManager? = null
    var dataCollector: LocationPermissionHelper? = null

    @Autowired(name = "pushEvent")
    @JvmField
    var pushEvent:String = ""

    @Autowired(name = "push_text")
    @JvmField
    var pushText:String = ""
    @Autowired(name = "tabId")
    @JvmField
    var tabId:Int = -1
    var dataLoaded = false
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
    @Autowired(name = "jumpTabId")
    @JvmField
    var jumpTabId:Int = -1

    @Autowired(name = "mainPageEvent")
    @JvmField
    var mainPageEvent:String = ""

    var exitPending = false
    var adLoaded = false

    val TAB_INDEX_1 = 1
    val TAB_INDEX_2 = 2
    val TAB_INDEX_3 = 3

    var fragments: List<Fragment>? = null

    var startTime: Long = 0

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
            activity.selectTabByTitle(url)
        }

        @JvmStatic
        fun onDialogDismissed(callback: ResultCallback?, dialog: DialogInterface?) {
            callback?.invoke()
        }

        @JvmStatic
        fun callInitAds(activity: MainActivity) {
            activity.initAds()
        }

        @JvmStatic
        fun onDialogCanceled(callback: ResultCallback?, dialog: DialogInterface?) {
            callback?.invoke()
        }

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
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.findViewById<MainTabView>(R.id.tab_view).setStopTabClick(false)
            }
        }

        @JvmStatic
        fun showPraiseDialogIfNeeded(activity: MainActivity) {
            if (!RatingManager.getInstance().hasShownPraise()) {
                GoodPraiseDialog(activity).show()
            }
        }

        // Applies the default (null) callback when bit 0 of the mask is set
        @JvmStatic
        fun runStartupTasksWithDefaults(activity: MainActivity, callback: StartupCallback?, mask: Int, marker: Any?) {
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
    }
}
