package com.beldavik.template.module.main

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import cn.dallanor.widget.widgetprovider.WeatherSolarTerms4x3
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.beldavik.template.R
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.wedev.tools.bean.WPageDataBean
import com.lanbefen.ad.notifyReady
import com.lanbefen.ad.runWhenReady
import com.lanbefen.weather.view.BannerAdView
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField
import unnamed.ActivityStackUtils
import unnamed.AppConfig2
import unnamed.AppState
import unnamed.CacheStore
import unnamed.DelayedTaskRunner
import unnamed.Logger2
import unnamed.StringKeys
import unnamed.TimeUtils2

/**
 * 主框架页面
 */
@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    var viewModel: MainViewModel? = null
    var isFirstLoad: Boolean = false
    var sectionsPagerAdapter: MainSectionsPagerAdapter? = null
    var isTabsShown: Boolean = false
    var adReady: Boolean = false
    var bannerAdView: BannerAdView? = null
    var isResumed: Boolean = false
    var exitPending: Boolean = false

    @Autowired(name = "sendNotify")
    @JvmField
    var sendNotify: Boolean = false
    var closeOnFinish: Boolean = false
    var drawerLayout: DrawerLayout? = null
    var dataLoaded: Boolean = false
    var cityChangeQueued: Boolean = false
    var dataLoaded2: Boolean = false

    @Autowired(name = "tabId")
    @JvmField
    var tabId: Int = -1

    @Autowired(name = "fromNotify")
    @JvmField
    var fromNotify: Int = -1

    @Autowired(name = "push_text")
    @JvmField
    var pushText: String = ""

    @Autowired(name = "fromPage")
    @JvmField
    var fromPage: String = ""

    public override fun onResume() {
        super.onResume()
        if (AppConfig2.closeOnFinish) {
            DelayedTaskRunner.schedule(Runnable { flushPendingTabs(this) }, 1000)
        }
        if (cityChangeQueued) {
            if (ActivityStackUtils.isTopActivity(this, WeatherSolarTerms4x3::class.java)) {
                showExitDialog()
            } else {
                refreshDrawerLayout()
            }
        }
        cityChangeQueued = false
        dataLoaded = false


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
        Logger2.saveFlag(StringKeys.key(""), exitPending)
        if (exitPending) {
            showGuideWidget(false)
            exitPending = false
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        Logger2.saveState(outState, StringKeys.key(""))
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringKeys.key(""), true)
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWeatherData(data: WPageDataBean?) {
        if (dataLoaded2) return
        if (AppState.consume()) return
        if (data != null) {
            if (!TimeUtils2.isDue(AppState.lastUpdate())) {
                val warmStarted = TimeUtils2.isDue(CacheStore.getLong(StringKeys.key(""), 0L))
                val tab = resolveWeatherState(data)
                if (tab == -1 || warmStarted) {
                    if (AppConfig2.needAdRefresh) {
                        initAds()
                    }
                    applyWeatherTabs()
                    dataLoaded2 = true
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
                dataLoaded2 = true
            }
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



}
