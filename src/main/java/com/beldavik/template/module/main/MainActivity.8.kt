package com.beldavik.template.module.main

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.beldavik.template.R
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.wedev.tools.bean.MainTabBean
import com.wedev.tools.bean.WPageDataBean
import com.lanbefen.ad.view.NiceSecondAdActivity
import com.lanbefen.guide.dialog.GuideIndexAnchorDialog
import com.lanbefen.guide.dialog.GuideIndexDialog1
import kotlin.jvm.JvmField
import unnamed.AppState
import unnamed.CacheStore
import unnamed.CommodityRepository
import unnamed.DelayedTaskRunner
import unnamed.FeatureFlags
import unnamed.PagerAdapter2
import unnamed.PushListProvider
import unnamed.ResultCallback
import unnamed.StringKeys
import unnamed.VoidResult

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {
    var startTime = 0L

    val adRefreshIntervalMs: Int

    val dialogStep: Int

    val noModelResult: Int

    val matchedResult: Int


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

    fun resolveWeatherState(weatherBean: WPageDataBean): Int {
        val earlyWarnings = weatherBean.earlyWarningWeathers
        if (!earlyWarnings.isNullOrEmpty()) {
            return dialogStep
        }
        if (viewModel?.state != "") {
            return noModelResult
        }
        for (hour in weatherBean.forecast24HourWeather.forecast24HourWeathers) {
            when (hour.weatherType) {
                StringKeys.getString(""),
                StringKeys.getString(""),
                StringKeys.getString(""),
                StringKeys.getString(""),
                StringKeys.getString("") -> {
                    return matchedResult
                }
            }
        }
        return -1
    }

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
            if (!GuideIndexAnchorDialog.shouldShow() && isGuideShown && !CommodityRepository.user.isMember && !FeatureFlags.isAdFree() && !FeatureFlags.isPremium() && !isPackageValid) {
                GuideIndexAnchorDialog(this).show()
            }
        }

        val pushList = PushListProvider.asList(*arrayOf(StringKeys.getString("")))
        if (pushList.contains(cityName)) {
            val nowTime = System.currentTimeMillis()
            val lastWarningTime = CacheStore.getLong(StringKeys.getString(""), 0L)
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
            if (nowTime - lastWarningTime <= adRefreshIntervalMs && !FeatureFlags.isAdFree()) {
                if (callback != null) {
                    callback.invoke(true)
                }
                return
            }
            DelayedTaskRunner.postDelayed({ this.navigateTo(callback) }, 7000)
        }
    }

    @Autowired(name = "tabId")
    @JvmField
    var tabId = -1

    @Autowired(name = "fromNotify")
    @JvmField
    var fromNotify = -1

    @Autowired(name = "jumpTabId")
    @JvmField
    var jumpTabId = -1

    @Autowired(name = "pushEvent")
    @JvmField
    var pushEvent = ""

    @Autowired(name = "fromPage")
    @JvmField
    var fromPage = ""

    var viewModel: MainViewModel? = null
    var tabBeans: List<MainTabBean>? = null
    var closeOnFinish = false
    var dataLoaded = false
    var pagerAdapter: PagerAdapter2? = null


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

}
