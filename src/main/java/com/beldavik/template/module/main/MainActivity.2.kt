package com.beldavik.template.module.main

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.beldavik.template.module.main.service.WidgetService
import com.wedev.tools.fragment.BaseLoadingFragment
import kotlin.jvm.JvmField
import unnamed.Action0
import unnamed.AdConfig
import unnamed.AdLoader
import unnamed.AppState
import unnamed.CurrentCityProvider
import unnamed.DataCollector
import unnamed.DataStore
import unnamed.DeviceChecks
import unnamed.EventTracker
import unnamed.ExitHelper
import unnamed.ResultBridge
import unnamed.ResultCallback
import unnamed.SessionHolder
import unnamed.StringKeys

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    @JvmField @Autowired(name = "")
    var autoLaunch: Boolean = false

    @JvmField @Autowired(name = "fromNotify")
    var fromNotify: Int = -1

    @JvmField @Autowired
    var autoLogin: Boolean = false

    private var viewModel: MainViewModel? = null
    private val tabHistory = ArrayList<Int>()

    private var currentTabIndex = 0
    private var dataLoaded = false
    private var cityChangeQueued = false
    private var exitPending = false
    private var closeOnFinish = false

    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null
    private var fragments: List<Fragment>? = null
    private var rootLayout: ConstraintLayout? = null
    private var drawerLayout: DrawerLayout? = null
    private var adContainer: FrameLayout? = null

    private var resultBridge: ResultBridge? = null
    private var dataCollector: DataCollector? = null

    private var launchTime: Long = 0

    private val layoutId: Int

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
        showGuideWidget(CurrentCityProvider.currentCity().equals(StringKeys.get("")))
    }

    private fun onDefaultTabEvent(value: Int?) {
        selectDefaultTab()
    }

    private fun onDataLoaded(value: String?) {
        StringKeys.get("")
        StringKeys.get("")
        dataLoaded = true
    }

    private fun requestAd(callback: ResultCallback) {
        AdLoader.loadAd(this, StringKeys.get(""), false, false, callback = callback)
    }

    private fun onPrivacyEvent(value: String?) {
        showPrivacyDialog()
    }

    private fun onDialogDismissed(action: Action0?, dialog: DialogInterface?) {
        action?.invoke()
    }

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

    override fun finish() {
        super.finish()
        if (!closeOnFinish) {
            AppState.matchedResult = true
        }
        WidgetService.pushEvent = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (fragments != null) {
            for (fragment in fragments!!) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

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
        val visibility: Int? = group?.visibility
        if (visibility == null || visibility != View.VISIBLE) {
            refreshDrawerLayout()
            return
        }
    }
}
