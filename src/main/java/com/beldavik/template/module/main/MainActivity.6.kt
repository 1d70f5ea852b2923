package com.beldavik.template.module.main

import androidx.appcompat.app.AppCompatActivity
import cn.dallanor.widget.widgetprovider.WeatherSolarTerms4x3
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.beldavik.template.R
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.wedev.tools.bean.MainTabBean
import com.lanbefen.ad.runWhenReady
import kotlin.jvm.JvmField
import StringDecoder
import StateHolder
import ActivityStackUtils
import PageEventLogger
import FragmentArgs
import AppConfig2
import Logger2
import PreferenceStore
import ModuleServices
import RouteGuard

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null

    private var tabBeans: List<MainTabBean>? = null

    private var isResumed: Boolean = false

    @JvmField
    @Autowired
    var autoLaunch = false

    /**
     * 跳转类型，跳转到tabId对应的页面
     * @see MainTabBean.id
     */
    @JvmField
    @Autowired(name = "jumpTabId")
    var jumpTabId = -1

    @Autowired(name = "pushEvent")
    @JvmField
    var pushEvent = ""

    @Autowired(name = "push_text")
    @JvmField
    var pushText = ""

    @Autowired(name = "fromPage")
    @JvmField
    var fromPage: String = ""

    private var adReady = false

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
        Logger2.logCount(
            StringDecoder.decode(""),
            guideShowNum
        )
        StringDecoder.decode("")
        Logger2.logCount(
            StringDecoder.decode(""),
            guideShowNum
        )
        // Only new users who have never been shown the guide qualify
        if (AppConfig2.isNewUser()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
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
                runWhenReady { adReady = true }
            }
        } else {
            runWhenReady { adReady = true }
        }
    }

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
            if (FragmentArgs.isIntervalElapsed(
                    AppConfig2.getLastShownTime(), System.currentTimeMillis()
                )
            ) false
            else if (lastAgreeTime > 0L) {
                if (FragmentArgs.isIntervalElapsed(lastAgreeTime, System.currentTimeMillis())) {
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
                guideInsufficientNumber < 2
                        && FragmentArgs.passedIntervals(
                    System.currentTimeMillis(),
                    PreferenceStore.getLong(StringDecoder.decode(""), 0L)
                ) >= 2
            }
        isEnoughTime = finalLastInstallTime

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
}
