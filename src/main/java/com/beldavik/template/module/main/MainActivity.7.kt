package com.beldavik.template.module.main

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.beldavik.template.R
import com.beldavik.template.module.main.view.MainTabView
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.wedev.tools.bean.MainTabBean
import com.wedev.tools.bean.WEarlyWarningBean
import com.wedev.tools.bean.WPageDataBean
import com.lanbefen.weather.WidgetExitDialog
import com.lanbefen.weather.dialog.EarlyWarningDialog3
import com.lanbefen.weather.dialog.RainRemindDialog
import com.lanbefen.weather.dialog.SolarTermsDialog
import com.lanbefen.weather.fragment.WeatherFragment
import com.lanbefen.weather.view.BannerAdView

import java.util.ArrayList

import kotlin.jvm.JvmField
import org.json.JSONObject
import unnamed.PagerAdapter2
import unnamed.FeatureFlags
import unnamed.VoidResult
import unnamed.StringKeys
import unnamed.Action0
import unnamed.AppConfig
import unnamed.AdLoader
import unnamed.AdConfig
import unnamed.EventTracker
import unnamed.RefreshTask
import unnamed.AppState
import unnamed.CacheStore
import unnamed.MainPresenter
import unnamed.DataStore
import unnamed.StatusBarHelper2

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    var bannerAd: MainPresenter? = null
    var context: ConstraintLayout? = null
    var dataCollector: AdLoader? = null
    var loadingContainer: FrameLayout? = null
    var drawerLayout: DrawerLayout? = null
    var adContainer: FrameLayout? = null
    var bannerAdView: BannerAdView? = null
    var callback: PagerAdapter2? = null

    var fragments: List<Fragment>? = null
    val tabHistory = ArrayList<Int>()

    var viewModel: MainViewModel? = null
    var currentTabIndex: Int = 0
    var tabBeans: List<MainTabBean>? = null
    var dataLoaded: Boolean = false

    @Autowired(name = "tabId")
    @JvmField
    var tabId: Int = -1
    @Autowired(name = "jumpTabId")
    @JvmField
    var jumpTabId: Int = -1
    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex: Int = -1

    @Autowired(name = "mainPageEvent")
    @JvmField
    var mainPageEvent: String = ""

    // Dialog kinds; assigned when the activity is constructed.
    val defaultDialogType: Int
    val dialogStep: Int
    val noModelResult: Int
    val matchedResult: Int

    fun initViews() {
        adContainer = findViewById(com.chilly.dismal.R.id.fl_ad_container)
        context = findViewById(com.chilly.dismal.R.id.fl_exit_container)
        loadingContainer = findViewById(com.chilly.dismal.R.id.fl_loading)
        val tabMainView = findViewById<MainTabView>(com.chilly.dismal.R.id.tab_view)
        bannerAdView = findViewById(com.chilly.dismal.R.id.fl_top_ad)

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
        fragments = ArrayList()

        val mainTabView1: TabLayout = findViewById<MainTabView>(R.id.tab_view)
        mainTabView1.setupWithViewPager(findViewById<NoSlideViewPager>(R.id.view_pager))
        findViewById<MainTabView>(R.id.tab_view).setCallBack(tabSwitchListener)
        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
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

        findViewById<View>(R.id.error_view)
            .findViewById<View>(com.chilly.dismal.R.id.no_network_retry_view)
            .setOnClickListener { view -> run { onMainViewClick(this@MainActivity, view) } }

        callback = PagerAdapter2()
        val refreshTask = RefreshTask(this)
        refreshTask.setOnRefresh { checkAndRestore(this@MainActivity) }
        bannerAd = refreshTask

        dataCollector = AdLoader()
        dataCollector?.attach(this)
        dataCollector?.load()
        DataStore.subscribe(
            StringKeys.lookup(""),
            this,
            { s -> hideLoadingContainer(this@MainActivity, s) })
    }

    fun getCityName(): String {
        val city = AppConfig.getInstance().city
        return city
    }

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

    fun showTabDialog(kind: Int, bean: WPageDataBean, action: Action0<VoidResult>) {
        CacheStore.putLong(StringKeys.lookup(""), System.currentTimeMillis())
        if (kind == dialogStep) {
            val earlyWarning = bean.earlyWarningWeathers[0] as WEarlyWarningBean
            val earlyWarningDialog = EarlyWarningDialog3(this, earlyWarning)
            earlyWarningDialog.setOnDismissListener { dialogInterface ->
                onDialogConfirm(
                    action,
                    dialogInterface
                )
            }
            earlyWarningDialog.show()
        } else if (kind == noModelResult) {
            val model = viewModel?.getCurrentCity()
            val solarTermsDialog = SolarTermsDialog(this, bean, model!!)
            solarTermsDialog.setOnDismissListener { dialogInterface ->
                onSolarTermsDismiss(
                    action,
                    dialogInterface
                )
            }
            solarTermsDialog.show()
        } else if (kind == matchedResult) {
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
        val view = bannerAdView ?: return
        StringKeys.lookup("")
        StringKeys.lookup("")
        view.refresh(this)
    }

    fun showExitDialog() {
        WidgetExitDialog(this@MainActivity, object : WidgetExitDialog.ExitCallback() {
            override fun dismiss() {
                this@MainActivity.refreshDrawerLayout()
            }

            override fun onCancel() {}
        }).show()
    }

}
