/*
 * Robolectric tests of app startup through AppInitializer: the config it stores, the work it posts
 * to the main looper, and what later consent events and widget updates do. runStartInit() clears
 * the initialized flag, starts, and then drains the main looper. Module setup such as the
 * notification channel only happens after that drain, as startInitRunsModulesAfterwards shows.
 */
package unnamed

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.dallanor.widget.notification.NotificationModuleService
import cn.dallanor.widget.widgetprovider.WeatherSolarTerms4x3
import com.lanbefen.weather.model.bean.CityInfoBean
import com.lanbefen.weather.viewmodel.WeatherViewModel
import com.beldavik.template.module.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as WidgetApplication
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun runStartInit() {
        // Clears the flag that startInitRunsModulesAfterwards later reads back as true, so each
        // start begins from the not-initialized state.
        AppInitializer.setInitialized(false)
        AppInitializer.startInit(app)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startStoresChannelSettingsAndAppliedConfig() {
        // No start call is made in this test, so these values are expected to be in place once the
        // application exists.
        val config = AppConfig.getInstance()
        assertEquals(LaunchActivity::class.java, config.settings.launchActivity)
        assertEquals(com.chilly.dismal.R.mipmap.ic_launcher, config.settings.iconRes)
        assertEquals(StateHolder.getChannel(), config.value)
        assertEquals(TargetActivity::class.java, config.config.target)
        // The stored JSON loader is expected to yield an empty object.
        assertEquals("{}", config.config.jsonLoader.invoke().toString())
    }

    @Test
    fun startInitRunsModulesAfterwards() {
        AppInitializer.setInitialized(false)
        AppInitializer.startInit(app)
        assertTrue(AppInitializer.initialized)
        // Right after startInit the channel does not exist yet; it only appears once the posted
        // work runs on the main looper.
        assertNull(notifications.getNotificationChannel(NotifyManager.channelId()))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(notifications.getNotificationChannel(NotifyManager.channelId()))
    }

    @Test
    fun consentEventStartsWidgets() {
        runStartInit()
        // A true event posts nothing. A false event posts the widget notification, and a second
        // false event after cancelAll posts nothing, so the widgets start only once.
        RxHelper.post(true)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        RxHelper.post(false)
        assertNotNull(shadowOf(notifications).getNotification(NotificationModuleService.ID))
        notifications.cancelAll()
        RxHelper.post(false)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun widgetShowsTheCurrentCityAfterAnUpdate() {
        runStartInit()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WeatherSolarTerms4x3::class.java, com.chilly.dismal.R.layout.widget_weather_solar_terms4x3)
        // Stores two cities and then selects code 2 in the cache, so the update must show B, the
        // selected city, rather than the first one.
        WeatherViewModel.writeCities(listOf("1" to "A", "2" to "B").map { (code, name) -> CityInfoBean().apply { citycode = code; namecn = name } })
        CacheStore.putString("", "2")
        ModuleServices.getServices().widgetService.updateWidget(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("B", (widgets.getViewFor(id) as TextView).text.toString())
    }
}
