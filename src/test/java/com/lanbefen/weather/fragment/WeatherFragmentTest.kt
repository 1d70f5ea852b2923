/*
 * Checks WeatherFragment under Robolectric. It covers city pages and indicator dots built from
 * stored cities, page switches posting city codes, location events driving the refresh icon and
 * city-name row, scroll-based theme changes, the more-menu popup, back handling inside
 * MainActivity, served hourly data per city, and creating the first city from a geocoded address.
 * start stores two cities (101 A and 102 B), grants location, resets static state and hosts a
 * fresh fragment in a plain FragmentActivity. stop restores the channel, settings and Lottie
 * executor captured when the test instance was built.
 */
package com.lanbefen.weather.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.beldavik.template.module.main.MainActivity
import com.beldavik.template.module.main.MainViewModel
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.blankj.utilcode.util.ScreenUtils
import com.lanbefen.location.bean.LocationModel
import com.lanbefen.weather.R
import com.lanbefen.weather.dialog.GoodPraiseDialog
import com.lanbefen.weather.model.bean.CityInfoBean
import com.lanbefen.weather.setting.FonSizeSettingActivity
import com.lanbefen.weather.viewmodel.WeatherViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.AppState
import unnamed.CacheStore
import unnamed.CityCodeEvent
import unnamed.CurrentCityProvider
import unnamed.LocalServer
import unnamed.LocationEvent
import unnamed.LocationHelper
import unnamed.ModuleServices
import unnamed.SdkSettings
import unnamed.StateHolder
import unnamed.StringKeys
import unnamed.waitFor
import java.time.Duration
import java.util.concurrent.Executor
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var f: WeatherFragment
    /**
     * These global values are captured when the test instance is built, before start changes them,
     * so stop can put them back.
     */
    private val channel = StateHolder.getChannel()
    private val settings = AppConfig.getInstance().settings
    private val lottieLoader = LottieTask.EXECUTOR

    /**
     * This EventBus subscriber collects the city code of every CityCodeEvent it receives while
     * registered.
     */
    class CodeCatcher {
        val codes = mutableListOf<String>()

        @Subscribe
        fun on(event: CityCodeEvent) {
            codes += event.cityCode
        }
    }

    /**
     * The given name fills both namecn and districtcn.
     */
    private fun city(code: String, name: String) = CityInfoBean().apply { citycode = code; namecn = name; districtcn = name }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * This is the alpha of dot i's background color: 0xFF (255) marks the selected dot and 0x66
     * (102) every other dot.
     */
    private fun dotAlpha(i: Int) = Color.alpha((f.tabLayout.getChildAt(i).background as GradientDrawable).color!!.defaultColor)

    @Before
    fun start() {
        // currentCityIndex is static, so it is reset to 0 before a new fragment reads it.
        WeatherFragment.currentCityIndex = 0
        WeatherViewModel.writeCities(listOf(city("101", "A"), city("102", "B")))
        // Location is granted and enabled and any saved location is cleared, so location paths run
        // unless a test denies the permission again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        LocationHelper.saveLocation(app, null)
        StateHolder.setChannel("channel")
        AppConfig.init(app, SdkSettings.Builder().build())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        show()
    }

    /**
     * f is replaced by a new fragment; commitNow adds it at once and idle runs the work it posts,
     * so pages exist when show returns.
     */
    private fun show() {
        f = WeatherFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
    }

    @After
    fun stop() {
        StateHolder.setChannel(channel)
        AppConfig.init(app, settings)
        // LottieTask.EXECUTOR is static and two tests change it, so it is restored here and the
        // composition cache is cleared.
        LottieTask.EXECUTOR = lottieLoader
        LottieCompositionFactory.clearCache(app)
    }

    @Test
    fun twoStoredCitiesGiveTwoPagesAndDotsFirstSelected() {
        // Two stored cities give two pages, two CityWeatherFragments and two dots, with the first
        // dot opaque and 101 as the current city.
        assertEquals(2, f.contentPager.adapter!!.count)
        assertEquals(2, f.childFragmentManager.fragments.filterIsInstance<CityWeatherFragment>().size)
        assertEquals(2, f.tabLayout.childCount)
        assertEquals(0xFF, dotAlpha(0))
        assertEquals(0x66, dotAlpha(1))
        assertEquals("101", CurrentCityProvider.getCurrentCity())
        // Two cities both named A still give two pages, and the second keeps index 1, so pages are
        // not merged by name.
        WeatherViewModel.writeCities(listOf(city("101", "A"), city("102", "A")))
        show()
        assertEquals(2, f.contentPager.adapter!!.count)
        assertEquals(1, (f.getPageFragment(1) as CityWeatherFragment).index)
    }

    @Test
    fun switchingPagePostsCityCodeAndMovesDot() {
        val catcher = CodeCatcher()
        EventBus.getDefault().register(catcher)
        // Selecting page 1 must post exactly one CityCodeEvent, for 102; unregistering in finally
        // keeps the catcher off the default bus for later tests.
        try {
            f.contentPager.currentItem = 1
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
        assertEquals(listOf("102"), catcher.codes)
        assertEquals("102", CurrentCityProvider.getCurrentCity())
        // The static index, the current city and the dots all follow the new page.
        assertEquals(1, WeatherFragment.currentCityIndex)
        assertEquals(0x66, dotAlpha(0))
        assertEquals(0xFF, dotAlpha(1))
    }

    @Test
    fun storedLocationFillsAddressOnFirstPage() {
        // show recreates the fragment so it reads the newly saved location; district D and poiName
        // P joined by a space give "D P".
        LocationHelper.saveLocation(app, LocationModel().apply { city = "C"; district = "D"; poiName = "P" })
        show()
        assertEquals("D P", f.addressText.text.toString())
        assertEquals(View.VISIBLE, f.locationIcon.visibility)
    }

    @Test
    fun recreatingTheViewRebuildsPages() {
        // Detach and attach destroy and rebuild the view; the pages come back, and the fragment
        // still reacts to a LocationEvent afterwards.
        activity.supportFragmentManager.beginTransaction().detach(f).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(f).commitNow()
        idle()
        assertEquals(2, f.contentPager.adapter!!.count)
        EventBus.getDefault().post(LocationEvent(true, false, -1))
        assertEquals(View.VISIBLE, f.refreshIcon.visibility)
    }

    @Test
    fun findCityIndexByCode() {
        assertEquals(1, f.findCityIndex("102"))
        // An unknown code gives -1.
        assertEquals(-1, f.findCityIndex("999"))
    }

    @Test
    fun locationEventShowsLoadingThenResult() {
        // A synchronous executor makes Lottie load at once.
        LottieTask.EXECUTOR = Executor { it.run() }
        // With 3 as the last argument, the event hides the refresh icon; with -1, the icon shows
        // and animates; the event with false, true and 0 leaves it invisible with its animation
        // cleared.
        EventBus.getDefault().post(LocationEvent(true, false, 3))
        assertEquals(View.GONE, f.refreshIcon.visibility)
        EventBus.getDefault().post(LocationEvent(true, false, -1))
        assertEquals(View.VISIBLE, f.refreshIcon.visibility)
        assertTrue(f.refreshIcon.animation != null)
        EventBus.getDefault().post(LocationEvent(false, true, 0))
        assertEquals(View.INVISIBLE, f.refreshIcon.visibility)
        assertTrue(f.refreshIcon.animation == null)
        // the result's animation has a hidden name (""): Lottie fails to load it and nothing hides that failure
        assertEquals(View.VISIBLE, f.lottieView.visibility)
    }

    @Test
    fun locationNameHiddenOnAnotherPageShowsAgainOnTheFirst() {
        LottieTask.EXECUTOR = Executor { } // the result's animation stays loading, so its hidden name makes no failure
        EventBus.getDefault().post(LocationEvent(true, false, -1))
        // The result events arrive while page 1 is shown, and after 1.6 seconds of looper time the
        // city-name row is gone; returning to page 0 shows it again within one second.
        f.contentPager.currentItem = 1
        EventBus.getDefault().post(LocationEvent(false, true, -1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        EventBus.getDefault().post(LocationEvent(false, true, -1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.GONE, f.cityNameLayout.visibility)
        f.contentPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, f.cityNameLayout.visibility)
    }

    @Test
    fun scrollingPastHalfTheScreenSwitchesTheme() {
        // Page 0's CityWeatherFragment drives the theme through its scroll position.
        val page = f.childFragmentManager.fragments.filterIsInstance<CityWeatherFragment>().first { it.index == 0 }
        assertFalse(f.isLightTheme)
        // Scrolling a full screen height passes half the screen, which switches to the light theme
        // and city_color; scrolling back to 0 restores the dark theme and city_color_dark.
        page.scrollView.scrollTo(0, ScreenUtils.getAppScreenHeight())
        assertTrue(f.isLightTheme)
        assertEquals(app.getColor(R.color.city_color), f.addressText.currentTextColor)
        page.scrollView.scrollTo(0, 0)
        assertFalse(f.isLightTheme)
        assertEquals(app.getColor(R.color.city_color_dark), f.addressText.currentTextColor)
    }

    @Test
    fun applyThemeFollowsCityFlagUnlessLocationIsBlocked() {
        // cityFlags is static and keyed by city name, and it is cleared in finally. A true flag
        // makes applyTheme(false) light, but once fine location is denied, applyTheme(true) leaves
        // isLightTheme false.
        AppState.cityFlags[f.currentCityName] = true
        try {
            f.applyTheme(false)
            assertTrue(f.isLightTheme)
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            f.applyTheme(true)
            assertFalse(f.isLightTheme)
        } finally {
            AppState.cityFlags.clear()
        }
    }

    @Test
    fun updateIndicatorRebuildsDotsForAnotherCount() {
        // Rebuilding the indicator for three cities gives three dots, none of them at full alpha.
        f.updateIndicator(3)
        assertEquals(3, f.tabLayout.childCount)
        assertEquals(listOf(0x66, 0x66, 0x66), (0..2).map { dotAlpha(it) })
    }

    @Test
    fun animateSlidingLayoutSlidesAlertOutAndBack() {
        // refreshCount equals the location row's height, so sliding moves the alert frame by
        // exactly that row.
        assertEquals(f.cityLocationLayout.height, f.refreshCount)
        assertTrue(f.refreshCount > 0)
        val params = { f.alertFrame.layoutParams as FrameLayout.LayoutParams }
        // With two seconds of looper time after each call, the first call slides the frame up by
        // refreshCount and sets loadState to 1; the second brings the margin back to 0 and
        // loadState to 0.
        f.animateSlidingLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(-f.refreshCount, params().topMargin)
        assertEquals(1, f.loadState)
        f.animateSlidingLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, params().topMargin)
        assertEquals(0, f.loadState)
    }

    @Test
    fun morePopupOpensFontSettingAndPraise() {
        // Opening the popup from anchorView lets font_setting start FonSizeSettingActivity and
        // good_praise show a GoodPraiseDialog.
        f.anchorView.performClick()
        assertTrue(f.popupWindow.isShowing)
        val content = f.popupWindow.contentView
        content.findViewById<View>(R.id.font_setting)!!.performClick()
        assertEquals(FonSizeSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        content.findViewById<View>(R.id.good_praise)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is GoodPraiseDialog && dialog.isShowing)
        dialog.dismiss()
        // With the current time cached under the key StringKeys.getString returns, a second praise
        // click shows one toast and no new dialog.
        CacheStore.putLong(StringKeys.getString(""), System.currentTimeMillis())
        content.findViewById<View>(R.id.good_praise)!!.performClick()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun backInMainActivityWithAdsClosesOpenSearchBar() {
        // The ad flag is written before MainActivity starts.
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean("ad", true).commit()
        val main = main()
        val page = main.page()
        // With backLayout shown, back hides it, shows headerLayout and leaves the activity
        // running.
        page.backLayout.visibility = View.VISIBLE
        main.get().onBackPressed()
        assertEquals(View.GONE, page.backLayout.visibility)
        assertEquals(View.VISIBLE, page.headerLayout.visibility)
        assertFalse(main.get().isFinishing)
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).also {
        // One type 1 tab is cached before setup, so MainActivity hosts exactly one
        // WeatherFragment, which page() relies on.
        CacheStore.putString(MainViewModel.TAB_CONFIG, """[{"id":10,"type":1,"title":"W"}]""")
        it.setup()
        idle()
    }

    /**
     * single throws unless exactly one WeatherFragment exists.
     */
    private fun ActivityController<MainActivity>.page() = get().supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().single()

    /**
     * This collects, in order, the texts of the TextViews directly inside the scroll view's first
     * child; other views are skipped.
     */
    private fun CityWeatherFragment.texts() = (scrollView.getChildAt(0) as ViewGroup).let { content ->
        (0 until content.childCount).mapNotNull { (content.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun cityPagesShowTheirCityAndTheHoursServedForIt() {
        LocalServer().use { server ->
            server.answer("""{"forecast24HourWeather":{"forecast24HourWeathers":[{"weatherType":"RAIN"},{"weatherType":"FOG"}]}}""")
            // The first page loads while the answer lists RAIN and FOG, and the answer is switched
            // to SUN before page 1 is shown, so each page reflects the answer current when it
            // loaded.
            show()
            val cities = (0..1).map { f.getPageFragment(it) as CityWeatherFragment }
            waitFor { cities[0].texts().last().isNotEmpty() }
            server.answer("""{"forecast24HourWeather":{"forecast24HourWeathers":[{"weatherType":"SUN"}]}}""")
            f.contentPager.currentItem = 1
            waitFor { cities[1].texts().last().isNotEmpty() }
            // Each page lists its city name, then its hour types joined by a space, and the
            // request bodies carry each city code in quotes.
            assertEquals(listOf(listOf("A", "RAIN FOG"), listOf("B", "SUN")), cities.map { it.texts() })
            assertTrue(server.bodies.any { "\"101\"" in it } && server.bodies.any { "\"102\"" in it })
        }
    }

    @Test
    fun shareViewOpensTheShareChooser() {
        val main = main()
        main.page().shareButton.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.get()).nextStartedActivity.action)
    }

    @Test
    fun newUserGetsTheLocatedCityAsFirstPage() {
        // With f removed, the city list empty and no location, MainActivity builds no pages, so
        // the adapter is null.
        activity.supportFragmentManager.beginTransaction().remove(f).commitNow()
        WeatherViewModel.writeCities(emptyList())
        val unlocated = main()
        assertNull(unlocated.page().contentPager.adapter)
        unlocated.pause().stop().destroy()
        // After a located address, the first page shows subLocality D, the address reads "D P",
        // and the single stored city takes postal code 110105 as its code.
        locate(Address(Locale.CHINA).apply { locality = "C"; subLocality = "D"; featureName = "P"; postalCode = "110105" })
        val weather = main().page()
        assertEquals("D", (weather.getPageFragment(0) as CityWeatherFragment).texts().first())
        assertEquals("D P", weather.addressText.text.toString())
        assertEquals("110105", WeatherFragment.cityList.single().citycode)
    }

    /**
     * A GPS fix is fed to the location manager, and the location service's geocoder is made to
     * return the given address.
     */
    private fun locate(address: Address) {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location("gps"))
        shadowOf(ModuleServices.getLocationService().geocoder).setFromLocation(listOf(address))
    }

    @Test
    fun anAddressWithoutPostalCodeGivesNoCityPage() {
        activity.supportFragmentManager.beginTransaction().remove(f).commitNow()
        WeatherViewModel.writeCities(emptyList())
        // Without a postal code, no city page is built and no location is cached.
        locate(Address(Locale.CHINA).apply { locality = "C"; subLocality = "D" })
        assertNull(main().page().contentPager.adapter)
        assertNull(LocationHelper.getCachedLocation(app))
    }
}
