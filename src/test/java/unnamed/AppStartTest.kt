package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import cn.dallanor.widget.notification.NotificationModuleService
import cn.dallanor.widget.notification.WidgetNotify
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
        AppInitializer.setInitialized(false)
        AppInitializer.startInit(app)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startStoresChannelSettingsAndAppliedConfig() {
        val config = AppConfig.getInstance()
        assertEquals(LaunchActivity::class.java, config.settings.launchActivity)
        assertEquals(com.chilly.dismal.R.mipmap.ic_launcher, config.settings.iconRes)
        assertEquals(StateHolder.getValue(), config.value)
        assertEquals(TargetActivity::class.java, config.config.target)
        assertEquals("{}", config.config.jsonLoader.invoke().toString())
    }

    @Test
    fun startInitRunsModulesAfterwards() {
        AppInitializer.setInitialized(false)
        AppInitializer.startInit(app)
        assertTrue(AppInitializer.initialized)
        assertNull(notifications.getNotificationChannel(NotifyManager.channelId()))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(notifications.getNotificationChannel(NotifyManager.channelId()))
    }

    @Test
    fun consentEventStartsWidgets() {
        runStartInit()
        RxHelper.post(true)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        RxHelper.post(false)
        assertNotNull(shadowOf(notifications).getNotification(NotificationModuleService.ID))
        assertNotNull(shadowOf(notifications).getNotification(WidgetNotify.ID))
        notifications.cancelAll()
        RxHelper.post(false)
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }
}
