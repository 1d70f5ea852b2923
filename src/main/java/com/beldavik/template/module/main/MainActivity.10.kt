package com.beldavik.template.module.main

import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.lanbefen.ad.bindBannerAd
import com.lanbefen.ad.showPrivacyDialog
import com.lanbefen.ad.view.CustomRenderAdActivity
import com.lanbefen.weather.viewmodel.AppViewModel
import unnamed.AdConfig
import unnamed.AppConfig2
import unnamed.PreferenceHelper
import unnamed.StringKeys

/**
 * 主页 Activity
 */
@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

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
        AppViewModel(application).refreshWeather()
        Utils.getApp().sendBroadcast(Intent(StringKeys.key("")))
    }

    /**
     * 展示横幅广告
     */
    fun showBannerAd() {
        if (!isDestroyed && !isFinishing) {
            bindBannerAd(this, temperatureDisplay, advertisementContainer)
        }
    }

    /**
     * 启动自渲染广告展示
     */
    fun launchRenderAd(adPosition: String): Boolean {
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
            showPrivacyDialog(this)
            return true
        }
        return false
    }
}
