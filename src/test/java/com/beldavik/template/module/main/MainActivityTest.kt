/*
 * Drives MainActivity under Robolectric through tab building from a cached or served tab config,
 * tab selection, back handling, privacy consent, prompt scheduling, dialogs raised by weather
 * data, and request tracking. Each test starts activities through launch, which seeds the cached
 * config, records the controller for teardown and drains the main looper. reset and close clear
 * the static AppState, sticky events, open dialogs and live activities that would otherwise carry
 * over into the next test. Served answers are set on LocalServer, and asynchronous results are
 * awaited with waitFor.
 */
package com.beldavik.template.module.main

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.beldavik.template.R
import com.beldavik.template.module.launch.LaunchActivity
import com.beldavik.template.module.main.adapter.MainSectionsPagerAdapter
import com.beldavik.template.module.main.view.MainTabView
import com.beldavik.template.module.main.view.NoSlideViewPager
import com.lanbefen.ad.view.NiceSecondAdActivity
import com.lanbefen.location.bean.LocationModel
import com.lanbefen.weather.dialog.EarlyWarningDialog
import com.lanbefen.weather.dialog.GoodPraiseDialog
import com.lanbefen.weather.dialog.RainRemindDialog
import com.lanbefen.weather.dialog.SolarTermsDialog
import com.lanbefen.weather.fragment.WeatherFragment
import com.lanbefen.weather.viewmodel.AppConfigController
import com.telravik.tool.base.fragment.AbstractFragment
import com.wedev.tools.bean.WEarlyWarningBean
import com.wedev.tools.bean.WForecast24HourBean
import com.wedev.tools.bean.WPageDataBean
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AdConfig
import unnamed.AppState
import unnamed.CacheStore
import unnamed.CommodityRepository
import unnamed.ExitHelper
import unnamed.LocationHelper
import unnamed.NetworkSetup
import unnamed.PreferenceStore
import unnamed.PrivacyDialog
import unnamed.LocalServer
import unnamed.StateHolder
import unnamed.RxHelper
import unnamed.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Ids 10, 20 and 30 appear in that order, so id 20 sits at position 1 and "Radar" at position
     * 2; only the first entry has type 1.
     */
    private val tabs = """[{"id":10,"type":1,"title":"Weather"},{"id":20,"type":3,"title":"News","url":"x"},{"id":30,"type":2,"title":"Radar"}]"""
    /**
     * This is the number of milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. The L makes it a
     * Long, so values such as 5 * day subtracted from currentTimeMillis stay in Long arithmetic.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Static AppState fields and sticky EventBus events outlive a single test, so they are cleared
     * first; a leftover sticky event would be delivered again to any later sticky subscriber.
     */
    @Before
    fun reset() {
        AppState.matchedResult = false
        AppState.privacyAccepted = false
        AppState.updateTime = 0
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Every controller built by launch is kept here, so close can take each activity down even
     * when a test launches several.
     */
    private val launched = ArrayList<ActivityController<MainActivity>>()

    @After
    fun close() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // runCatching lets the remaining controllers be closed even if tearing down one of them
        // throws.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * A null config skips writing the tab config. before runs on the created-but-not-set-up
     * activity, so fields such as jumpTabId are set ahead of onCreate. setup then creates, starts,
     * resumes and shows the activity, and idling runs the main-looper tasks posted along the way.
     */
    private fun launch(config: String? = tabs, before: (MainActivity) -> Unit = {}): MainActivity {
        if (config != null) CacheStore.putString(MainViewModel.TAB_CONFIG, config)
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { launched.add(it) }
        before(controller.get())
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Boolean values are stored as booleans and every other value is cast to String, so any other
     * type throws ClassCastException. commit, rather than apply, finishes the write before the
     * next launch reads it.
     */
    private fun flags(vararg pairs: Pair<String, Any>) {
        val edit = RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
        pairs.forEach { (k, v) -> if (v is Boolean) edit.putBoolean(k, v) else edit.putString(k, v as String) }
        edit.commit()
    }

    /**
     * This page data carries one early-warning entry.
     */
    private fun warned() = WPageDataBean().apply { earlyWarningWeathers = listOf(WEarlyWarningBean()) }

    /**
     * This page data has a 24-hour forecast holding a single hour of the given weather type.
     */
    private fun hours(type: String) = WPageDataBean().apply {
        forecast24HourWeather.forecast24HourWeathers = listOf(WForecast24HourBean().apply { weatherType = type })
    }

    private fun MainActivity.pager() = findViewById<NoSlideViewPager>(R.id.view_pager)

    @Test
    fun launcherOpensMainActivity() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabConfigGivesOneTabAndPagePerTab() {
        // Each config entry gives one tab and one pager page, in config order; the type 1 entry at
        // position 0 becomes a WeatherFragment, and the error view stays hidden.
        val activity = launch()
        val tabView = activity.findViewById<MainTabView>(R.id.tab_view)
        assertEquals(3, tabView.tabCount)
        assertEquals(listOf("Weather", "News", "Radar"), (0 until 3).map { tabView.getTabAt(it)!!.text.toString() })
        assertEquals(3, activity.pager().adapter!!.count)
        assertTrue((activity.pager().adapter as MainSectionsPagerAdapter).getItem(0) is WeatherFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_view).visibility)
    }

    @Test
    fun defaultTabInTheConfigIsSelectedAtStart() {
        // The config holds a type 1 entry and a type 2 entry with an empty title; position 1, not
        // 0, is expected to be selected at start.
        val activity = launch("""[{"id":10,"type":1,"title":"Weather"},{"id":30,"type":2,"title":""}]""")
        assertEquals(1, activity.pager().currentItem)
    }

    @Test
    fun changedConfigShowsEachTabsOwnPage() {
        val activity = launch("""[{"id":10,"type":1,"title":"Home weather"},{"id":20,"type":3,"title":"Calendar"}]""")
        LocalServer().use { server ->
            server.answer("""[{"id":20,"type":3,"title":"Calendar"},{"id":10,"type":1,"title":"Home weather"},{"id":40,"type":3,"title":"Video"}]""")
            // The served list swaps ids 20 and 10 and adds id 40; the reload is awaited until the
            // adapter reports three pages.
            activity.viewModel!!.reload()
            waitFor { activity.pager().adapter!!.count == 3 }
            // shown selects a position, drains the looper and picks the one fragment whose menu is
            // visible, which FragmentPagerAdapter grants to the current page; single fails if zero
            // or several match.
            fun shown(position: Int) = activity.pager().run { currentItem = position; shadowOf(Looper.getMainLooper()).idle() }
                .let { activity.supportFragmentManager.fragments.single { it.isMenuVisible } }
            // After the reorder, position 0 holds id 20 (type 3) and position 1 holds id 10 (type
            // 1), so the WeatherFragment must move with its tab rather than stay at its old
            // position.
            assertFalse(shown(0) is WeatherFragment)
            assertTrue(shown(1) is WeatherFragment)
        }
    }

    @Test
    fun answerThatIsNoTabListShowsTheErrorView() {
        LocalServer().use { server ->
            server.answer("<html>gateway error</html>")
            // With no cached tab config, the served HTML, which is no tab list, is the only
            // source, and the error view must become visible.
            val error = launch(config = null).findViewById<View>(R.id.error_view)
            server.next()
            waitFor { error.visibility == View.VISIBLE }
        }
    }

    @Test
    fun servedSwitchesTakeEffectAtTheNextStartAndAFailedFetchKeepsThem() {
        LocalServer().use { server ->
            server.answer("""{"adCode":"x"}""")
            // waitFor holds until AdConfig reports the served adCode after the first start.
            launch()
            waitFor { AdConfig.adCode() == "x" }
            // The second start, with the served adCode in effect, is expected to show a
            // PrivacyDialog.
            launch()
            assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
            // A 500 with an empty body makes this refresh fail; its callback still runs, and the
            // earlier adCode must survive.
            server.answer("", 500)
            var done = false
            AppConfigController.INSTANCE.refresh { done = true }
            waitFor { done }
            assertEquals("x", AdConfig.adCode())
        }
    }

    @Test
    fun membersGetTheMemberHeader() {
        // header launches a fresh activity on every call, so the second call sees the changed
        // user; a non-member gets an empty header.
        val header = { launch().findViewById<TextView>(com.lanbefen.weather.R.id.tv_AndroidId).text.toString() }
        assertEquals("", header())
        CommodityRepository.user = CommodityRepository.User(true)
        // The non-member user is restored in finally, so a failed assertion cannot leave a member
        // in place for later tests.
        try {
            assertTrue(header().isNotEmpty())
        } finally {
            CommodityRepository.user = CommodityRepository.User(false)
        }
    }

    @Test
    fun noTabsShowErrorAndRetryLoadsAgain() {
        val activity = launch(config = null)
        val error = activity.findViewById<View>(R.id.error_view)
        assertEquals(View.VISIBLE, error.visibility)
        // The config is cached only after the error view shows, so the retry click can rebuild
        // three pages only by reading the cache again.
        CacheStore.putString(MainViewModel.TAB_CONFIG, tabs)
        error.findViewById<View>(com.chilly.dismal.R.id.no_network_retry_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
        assertEquals(3, activity.pager().adapter!!.count)
    }

    @Test
    fun tabSelection() {
        // jumpTabId is set before onCreate, and id 20 sits at position 1.
        val activity = launch { it.jumpTabId = 20 }
        assertEquals(1, activity.pager().currentItem)
        activity.selectTabById(10)
        assertEquals(0, activity.pager().currentItem)
        activity.selectTabByTitle("Radar")
        assertEquals(2, activity.pager().currentItem)
        // An unknown id leaves the current page where it was.
        activity.selectTabById(99)
        assertEquals(2, activity.pager().currentItem)
        // Neither entry has type 1; selectDefaultTab is expected to pick position 1, the entry
        // with the empty title.
        val noWeather = launch("""[{"id":1,"type":2,"title":"A"},{"id":2,"type":2,"title":""}]""")
        noWeather.selectDefaultTab()
        assertEquals(1, noWeather.pager().currentItem)
    }

    @Test
    fun weatherDataOpensTheMatchingDialog() {
        val activity = launch()
        // post notes the latest dialog and posts the bean as a sticky event. It returns any newly
        // shown dialog after dismissing it, so the next call starts clear, or null when none
        // appeared.
        fun post(bean: WPageDataBean): Any? {
            CacheStore.putLong("", 0L)
            val before = ShadowDialog.getLatestDialog()
            EventBus.getDefault().postSticky(bean)
            return ShadowDialog.getLatestDialog().takeIf { it !== before && it.isShowing }?.also { it.dismiss() }
        }
        assertTrue(post(warned()) is EarlyWarningDialog)
        // With state set to "term", empty page data is expected to open SolarTermsDialog; with
        // state cleared, one hour of empty weather type opens RainRemindDialog.
        activity.viewModel!!.state = "term"
        assertTrue(post(WPageDataBean()) is SolarTermsDialog)
        activity.viewModel!!.state = ""
        assertTrue(post(hours("")) is RainRemindDialog)
        val tab = activity.findViewById<MainTabView>(R.id.tab_view).getTabAt(0)!!
        // Once the first tab's text is "x", empty page data with empty state opens no dialog and
        // is expected to put the title back to "Weather".
        tab.text = "x"
        assertNull(post(WPageDataBean()))
        assertEquals("Weather", tab.text)
    }

    @Test
    fun weatherAnswerReachesTheMainScreen() {
        val activity = launch()
        var answered = 0
        // This listener counts finished requests whose url starts with http.
        val listener = RequestQueue.RequestEventListener { request: Request<*>, event: Int ->
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.url.startsWith("http")) answered++
        }
        NetworkSetup.getQueue().addRequestEventListener(listener)
        try {
            LocalServer().use { server ->
                CacheStore.putLong("", 0L)
                // A bare array gets a finished request but leaves lastUpdate at 0; a page object
                // with one warning then opens EarlyWarningDialog and records a time above 0.
                server.answer("[1]")
                activity.performWeatherRefresh()
                waitFor { answered == 1 }
                assertEquals(0L, AppState.lastUpdate())
                server.answer("""{"earlyWarningWeathers":[{}]}""")
                activity.performWeatherRefresh()
                waitFor { ShadowDialog.getLatestDialog() is EarlyWarningDialog }
                assertTrue(AppState.lastUpdate() > 0L)
            }
        } finally {
            // The queue comes from a static getter, so the listener is removed in finally to keep
            // it from counting requests in later tests.
            NetworkSetup.getQueue().removeRequestEventListener(listener)
        }
    }

    @Test
    fun backClosesDrawerThenAsksBeforeExit() {
        flags("ad" to true, "adKey" to "k")
        val activity = launch()
        val drawer = activity.findViewById<View>(R.id.fragment_container)
        (drawer.parent as DrawerLayout).openDrawer(drawer, false)
        assertTrue(activity.isDrawerOpen())
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (drawer.parent as DrawerLayout).computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isDrawerOpen())
        assertFalse(ExitHelper.isShowing())
        // With the drawer already closed, this back press shows the exit prompt instead of
        // finishing the activity.
        activity.onBackPressed()
        assertTrue(ExitHelper.isShowing())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backBranches() {
        val activity = launch()
        // A fragment reporting isBackHandled consumes back, so the activity does not finish; with
        // no fragments set, back finishes it.
        MainActivity.setFragments(activity, listOf(object : AbstractFragment() {
            override val isBackHandled = true
        }))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        MainActivity.setFragments(activity, null)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyDialogAsksUntilAgreed() {
        // Once the refusal is clicked, the next start shows a different PrivacyDialog instance.
        flags("adCode" to "x")
        launch()
        val refused = ShadowDialog.getLatestDialog() as PrivacyDialog
        refused.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog !== refused)
        // The subscription starts before agreeing, so the value emitted by the positive click is
        // caught; exactly one value, false, is expected.
        val consent = RxHelper.observe().test()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        consent.assertValue(false)
        assertTrue(StateHolder.isAgreed())
        // Only the in-memory flag is cleared. The stored agreement read by isAgreed keeps the next
        // start from opening another dialog, so the latest dialog is still the accepted one.
        AppState.privacyAccepted = false
        launch()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun widgetPromptFollowsCountsAndIntervals() {
        val activity = launch(config = null)
        // The install time is three days back, 3 × 86,400,000 ms before now. The first call raises
        // the counter read back here to 1, and a second call right after leaves it at 1.
        PreferenceStore.putLong("app_install_time", System.currentTimeMillis() - 3 * day)
        activity.showWidgetIfNeeded()
        assertEquals(1, PreferenceStore.getInt("", 0))
        activity.showWidgetIfNeeded()
        assertEquals(1, PreferenceStore.getInt("", 0))
        // The last two calls expect no change: the count stays 2 after being set to 2, and stays 0
        // after being set to 0 with app_shown_time two days back.
        PreferenceStore.putLong("", 0L)
        PreferenceStore.putInt("", 2)
        activity.showWidgetIfNeeded()
        assertEquals(2, PreferenceStore.getInt("", 0))
        PreferenceStore.putInt("", 0)
        PreferenceStore.putLong("app_shown_time", System.currentTimeMillis() - 2 * day)
        activity.showWidgetIfNeeded()
        assertEquals(0, PreferenceStore.getInt("", 0))
    }

    @Test
    fun guidePromptCountsNewUsersOnce() {
        val activity = launch(config = null)
        // Two calls with false raise the counter read back here to 1, not 2.
        activity.showGuideWidget(false)
        assertEquals(1, PreferenceStore.getInt("", 0))
        activity.showGuideWidget(false)
        assertEquals(1, PreferenceStore.getInt("", 0))
    }

    @Test
    fun praisePromptFollowsStoredTimes() {
        val app = RuntimeEnvironment.getApplication()
        LocationHelper.saveLocation(app, LocationModel().apply { city = "c" })
        try {
            // A saved location and an install time five days back are in place before launch;
            // after eleven seconds of looper time, a GoodPraiseDialog is expected.
            PreferenceStore.putLong("app_install_time", System.currentTimeMillis() - 5 * day)
            launch(config = null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            assertTrue(ShadowDialog.getLatestDialog() is GoodPraiseDialog)
            ShadowDialog.getLatestDialog().dismiss()
            // Once this cached value is set to 1, a second launch opens no new dialog, so the
            // latest dialog stays the dismissed one.
            CacheStore.putLong("", 1L)
            val shown = ShadowDialog.getLatestDialog()
            launch(config = null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            assertTrue(ShadowDialog.getLatestDialog() === shown)
        } finally {
            // The saved location is cleared in finally, so later tests start without one.
            LocationHelper.saveLocation(app, null)
        }
    }

    @Test
    fun weatherRefreshRecordsFirstLoadOnce() {
        val activity = launch()
        // The first refresh stores a time above 0 and ends the first launch. After that time is
        // overwritten with 1, a second refresh keeps it at 1, so the time is recorded once; two
        // matching broadcasts are expected across both refreshes.
        activity.performWeatherRefresh()
        val first = PreferenceStore.getLong("", 0L)
        assertTrue(first > 0L)
        assertFalse(unnamed.AppConfig2.instance.isFirstLaunch)
        PreferenceStore.putLong("", 1L)
        activity.performWeatherRefresh()
        assertEquals(1L, PreferenceStore.getLong("", 0L))
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.count { it.action == "" })
    }

    @Test
    fun exitAppClearsAdCacheAndFinishes() {
        val activity = launch()
        // An entry is put in the ad cache so exitApp(true) can be seen emptying it; the call also
        // finishes the activity and sets privacyAccepted.
        NiceSecondAdActivity.getCache()["ad"] = 1
        activity.exitApp(true)
        assertTrue(NiceSecondAdActivity.getCache().isEmpty())
        assertTrue(activity.isFinishing)
        assertTrue(AppState.privacyAccepted)
    }

    @Test
    fun mainPageEventIsTracked() {
        val urls = ArrayList<String>()
        // This listener records each queued request url; mainPageEvent is set before onCreate, and
        // a queued url ending in open_page is expected.
        val listener = RequestQueue.RequestEventListener { request: Request<*>, event: Int ->
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) urls.add(request.url)
        }
        NetworkSetup.getQueue().addRequestEventListener(listener)
        try {
            launch { it.mainPageEvent = """{"":"open_page"}""" }
            assertTrue(urls.any { it.endsWith("open_page") })
        } finally {
            NetworkSetup.getQueue().removeRequestEventListener(listener)
        }
    }
}
