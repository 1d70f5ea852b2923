package com.beldavik.template.module.main

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.beldavik.template.R
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.lanbefen.weather.fragment.WeatherFragment
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoader
import unnamed.AppState
import unnamed.CityRouter
import unnamed.DataStore
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.MainPresenter
import unnamed.PagerAdapter2
import unnamed.PreferenceStore
import unnamed.StateHolder
import unnamed.StringKeys

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    @JvmField
    var viewModel: MainViewModel? = null
    @JvmField
    var bannerAd: MainPresenter? = null
    @JvmField
    val tabHistory = ArrayList<Int>()

    @JvmField
    var dataLoaded = false
    @JvmField
    var dataCollector: AdLoader? = null

    @JvmField
    var isResumed = false
    @JvmField
    var isFirstLoad = false
    @JvmField
    var isTabsShown = false
    @JvmField
    var adReady = false

    @JvmField
    var callback: PagerAdapter2? = null

    @JvmField
    var cityChangeQueued = false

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

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PreferenceStore.saveLong(StringKeys.key(""), System.currentTimeMillis())
        bannerAd?.destroy()
        if (!intent!!.getBooleanExtra(StringKeys.key(""), true)) {
            if (findViewById<NoSlideViewPager>(R.id.view_pager) != null) {
                findViewById<NoSlideViewPager>(R.id.view_pager)?.setCurrentItem(0)
            }
        }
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
        if (entryPos == null) return
        val mScreen = entryPos
        val vCount = intent.getIntExtra(StringKeys.key(""), -1)
        if (vCount == null) return
        val curTabIndex = vCount
        val fromShortcut = intent.getBooleanExtra(StringKeys.key(""), false)
        if (mScreen > 0) {
            if (!tabHistory.contains(mScreen)) tabHistory.add(mScreen)
            if (viewModel?.cityList?.value?.isNotEmpty() == true) {
                selectTabById(mScreen)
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
}
