package com.beldavik.template.module.main

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.beldavik.template.R
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.beldavik.template.module.main.view.MainTabView
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.wedev.tools.bean.MainTabBean
import com.lanbefen.ad.initCodeFlows
import com.lanbefen.weather.viewmodel.VoicePlanModel
import kotlin.jvm.JvmField
import unnamed.AppConfig2
import unnamed.AppConfigChecker
import unnamed.AppState
import unnamed.CacheStore
import unnamed.DataStore
import unnamed.DelayedTaskRunner
import unnamed.FeatureFlags
import unnamed.LocationStatusChecker
import unnamed.MainPresenter
import unnamed.PrivacyDialog
import unnamed.StringKeys

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {
    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null

    private var viewModel: MainViewModel? = null

    private var fragments: List<Fragment>? = null

    private var tabBeans: List<MainTabBean>? = null

    // Tab ids waiting to be selected once the tabs are loaded
    private val pendingTabIndexes = ArrayList<Int>()

    private var drawerLayout: DrawerLayout? = null

    @Autowired(name = "")
    @JvmField
    var autoLogin: Boolean = false


    @Autowired
    @JvmField
    var autoLaunch: Boolean = false

    @Autowired(name = "tabId")
    @JvmField
    var tabId: Int = -1

    @Autowired(name = "fromNotify")
    @JvmField
    var fromNotify: Int = -1

    @Autowired(name = "jumpTabId")
    @JvmField
    var jumpTabId: Int = -1

    @Autowired(name = "pushEvent")
    @JvmField
    var pushEvent: String = ""

    @Autowired(name = "push_text")
    @JvmField
    var pushText: String = ""

    @Autowired(name = "fromPage")
    @JvmField
    var fromPage: String = ""


    private var isFirstLoad = false

    private var isResumed = false;

    private var dataLoaded2 = false

    private var hasChecked = false

    private var lastTime = 0L

    private val dialogStep = 0

    private var currentTabIndex: Int = 0

    private var bannerAd: MainPresenter? = null



    private val noModelResult = 0
    private val matchedResult = 0
    private fun initData() {
        pendingTabIndexes.add(jumpTabId)
        val context = applicationContext
        viewModel = MainViewModel(context)

        viewModel?.apply {
            observeTabs {
                if (it.isEmpty()) {
                    findViewById<View>(R.id.error_view).visibility = View.VISIBLE
                    getLoadingContainer()?.visibility = View.GONE
                } else {
                    tabBeans = it
                    findViewById<View>(R.id.error_view).visibility = View.GONE
                    getLoadingContainer()?.visibility = View.GONE
                    findViewById<MainTabView>(R.id.tab_view).setTabs(it)
                    fragments = buildFragments(it)
                    sectionsPagerAdapter = MainSectionsPagerAdapter(supportFragmentManager)
                    sectionsPagerAdapter?.registerDataSetObserver(PagerDataObserver())
                    findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(PageChangeListener(this@MainActivity, it))
                    tabBeans?.let { tabBean ->
                        sectionsPagerAdapter?.setTabBeans(tabBean)
                        findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(sectionsPagerAdapter)
                        findViewById<NoSlideViewPager>(R.id.view_pager).adapter = sectionsPagerAdapter
                        findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit = tabBean.size
                        sectionsPagerAdapter?.notifyDataSetChanged();
                        findViewById<MainTabView>(R.id.tab_view).updateTabs(it)
                    }
                }

                val voicePlanModel = VoicePlanModel(this@MainActivity)
                it.forEach { tab ->
                    if (voicePlanModel.isVoiceEnabled() && tab.id == 446) {
                        AppState.hasSpecialTab = true
                        pendingTabIndexes.add(tab.id)
                    }
                }

                if (pendingTabIndexes.size > 0) {
                    pendingTabIndexes.forEach { number -> selectTabById(number) }
                    pendingTabIndexes.clear()
                }

            }
            fetch()
        }
        findViewById<MainTabView>(R.id.tab_view).setStopTabClick(true)
        DelayedTaskRunner.postDelayed({ enableTabClick() },2000)
        DataStore.observe(StringKeys.get(""), this) { handleStartIntent(it) }
        DataStore.observe(StringKeys.get(""), this) { onTabSelected(it) }
        DataStore.observe(StringKeys.get(""), this) { onPageSelected2(it) }
        DataStore.observeString(StringKeys.get(""), this) { markPendingExit(it) }
    }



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

                    val inWeek = lastRefuseTimeStamp == 0L || TimeUtils.getTimeSpan(
                        System.currentTimeMillis(),
                        lastRefuseTimeStamp,
                        TimeConstants.DAY
                    ) >= 7

                    if (inWeek) {
                        DelayedTaskRunner.schedule({
                            showGoodPraiseIfNeeded()
                        }, 10000L)
                    }
                }
            }

        }
    }



    private fun showGoodPraiseIfNeeded() {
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
        if (!AppConfigChecker.isAgreed() && !FeatureFlags.isFirstFlag() && !FeatureFlags.isSecondFlag() && !CacheStore.getBoolean(
                StringKeys.get(""))
        ) {
            PrivacyDialog(this, PrivacyListener()).show()
            CacheStore.putBoolean(StringKeys.get(""), true)
        }
    }


    private fun initAds() {
        val context = applicationContext
        initCodeFlows(context)
    }



    private fun refreshDrawerLayout() {
        bannerAd?.whenReady {
            checkAutoShowPopup()
        }

    }


    private fun getCurrentFragment(): Fragment? {
        return getFragment(currentTabIndex)
    }

    private fun getFragment(index: Int): Fragment? {
        if (fragments == null || fragments!!.isEmpty() || index < 0 || index > fragments!!.size - 1) {
            return null
        }
        return fragments?.get(index)
    }

    fun selectTabById(it: Int) {
        var selectIndex = -1
        val tabView = findViewById<MainTabView>(R.id.tab_view)
        if (tabView == null) {
            return
        }
        for (i in tabBeans?.indices!!) {
            if (tabBeans!![i].id == it) {
                selectIndex = i
                break
            }
        }
        if (selectIndex > -1) {
            tabView.selectChild(selectIndex)
        }
    }
}
