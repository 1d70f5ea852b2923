/*
 * Sets up the application at startup and keeps two daily rate limits for notification work.
 * onAfterCreate starts initialisation and subscribes to an RxHelper stream; each emitted flag goes
 * to initWidgets, which only acts on false and then sets up notifications, tracking, widget
 * notifications and the app starter. allowRequest and allowRequestFallback gate two of those steps
 * by storing the last grant time and a daily count in PreferenceStore. startPushService does
 * foreground setup and then hands off to a push service found through ARouter, while buildSettings
 * fills a ConfigBuilder whose JSON comes from loadConfigJson.
 */
package unnamed

import android.app.Application
import cn.dallanor.widget.notification.WidgetNotify
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.router.service.IPushService
import com.beldavik.template.module.main.service.WidgetService
import com.qq.e.R
import com.wedev.tools.arouter.IModuleNotificationService
import org.json.JSONObject

class WidgetApplication : BaseApplication() {

    /**
     * Daily cap used by both limiters; a grant is refused once the stored count reaches 12.
     */
    @JvmField
    val maxCalls = 12

    /**
     * Minimum gap between grants: 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes and fits in
     * an Int.
     */
    @JvmField
    val intervalMillis = 30 * 60 * 1000

    companion object {
        /**
         * buildSettings passes this to setJsonLoader inside a lambda, so the config is parsed when
         * the builder runs the loader.
         */
        @JvmStatic
        fun loadConfigJson(
            application: Application?
        ): JSONObject {
            return StringTransform.parseConfig(
                application
            )
        }

        /**
         * The body runs only when flag is exactly false; both null and true do nothing.
         */
        @JvmStatic
        fun initWidgets(
            application: Application?,
            self: WidgetApplication,
            flag: Boolean?
        ) {
            JsonKeys.get("")
            val message = JsonKeys.get("") + flag + JsonKeys.get("") +
                    !FeatureFlags.check()
            if (flag != null && !flag) {
                NotifyManager.setup(application)
                // Each grant uses up one of this limiter's daily allowance, even when
                // notificationService is null and nothing is sent.
                if (self.allowRequest()) {
                    val moduleNotificationService: IModuleNotificationService? =
                        ModuleServices.getInstance().notificationService
                    moduleNotificationService?.sendNotification()
                }
                // NotifyManager is set up even for a null application, but tracking, widget
                // notifications and the app starter need a non-null one.
                if (application != null) {
                    Tracker.setup(application)
                    Tracker.setChannel(JsonKeys.get(""))
                    if (self.allowRequestFallback()) {
                        WidgetNotify.instance.setup(application)
                    }
                    AppStarter.instance.start(application)
                }
                // This refresh does not depend on the application being non-null.
                if (LocationStatusChecker.isEnabled()) {
                    WidgetService.instance.refresh()
                }
            }
        }
    }

    override fun startPushService(application: Application?, isBackgroundRunning: Boolean) {
        super.startPushService(application, isBackgroundRunning)
        // Runs after the superclass push start and before the foreground-only setup below.
        AppInitializer.prepare(application)
        if (!isBackgroundRunning) {
            if (!FeatureFlags.check()) {
                PrivacyManager.setup(application)
                AppInitializer.warmUp(application)
                Scheduler.setCallback(null)
                Scheduler.start()
            }
        }
        // If the route does not resolve to an IPushService, the cast gives null and the method
        // returns without scheduling.
        if (application != null && FeatureFlags.isReady()) {
            val service = ARouter.getInstance()
                .build(JsonKeys.get("")).navigation()
                    as? IPushService ?: return
            service.scheduleInit(application, false)
        }
    }

    override fun onAttach(base: Application?) {
        super.onAttach(base)
    }

    // True on the first call of a new day, otherwise at most maxCalls times a day,
    // each at least intervalMillis after the previous one.
    fun allowRequest(): Boolean {
        // A stored time of 0 means no grant yet.
        val lastRequestTime = PreferenceStore.getLong(
            JsonKeys.get(""), 0L
        )
        JsonKeys.get("")
        JsonKeys.get("") + DateUtils.dayKey(
            lastRequestTime
        )
        val currentTime = System.currentTimeMillis()
        // The non-zero check keeps the first call ever out of this reset. It goes to the normal
        // path, where the gap from 0 is always larger than intervalMillis, so it is granted with
        // count 1.
        if (!DateUtils.isSameDay(lastRequestTime, currentTime) &&
            lastRequestTime != 0L
        ) {
            JsonKeys.get("")
            JsonKeys.get("")
            PreferenceStore.putLong(JsonKeys.get(""), currentTime)
            PreferenceStore.putInt(JsonKeys.get(""), 1)
            return true
        }
        val count = PreferenceStore.getInt(
            JsonKeys.get(""), 0
        )
        JsonKeys.get("")
        JsonKeys.get("") + count
        // Example: count 5 with the last grant 20 minutes ago gives 1,200,000 < 1,800,000, so
        // false is returned and nothing is written. After 35 minutes the call is granted and count
        // becomes 6. At count 12, every later call that day is refused.
        return if (count < maxCalls && currentTime - lastRequestTime >= intervalMillis
        ) {
            PreferenceStore.putLong(JsonKeys.get(""), currentTime)
            PreferenceStore.putInt(JsonKeys.get(""), count + 1)
            true
        } else {
            false
        }
    }

    // Same limit as allowRequest, kept under its own preference keys.
    fun allowRequestFallback(): Boolean {
        val lastRequestTime = PreferenceStore.getLong(
            JsonKeys.get(""), 0L
        )
        JsonKeys.get("")
        JsonKeys.get("") + DateUtils.dayKey(
            lastRequestTime
        )
        val currentTime = System.currentTimeMillis()
        if (!DateUtils.isSameDay(lastRequestTime, currentTime) &&
            lastRequestTime != 0L
        ) {
            JsonKeys.get("")
            JsonKeys.get("")

            PreferenceStore.putLong(JsonKeys.get(""), currentTime)
            PreferenceStore.putInt(JsonKeys.get(""), 1)
            return true
        }
        val count = PreferenceStore.getInt(
            JsonKeys.get(""), 0
        )
        JsonKeys.get("")
        JsonKeys.get("") + count

        // A refused call writes nothing, so it neither moves the last grant time nor adds to the
        // count.
        return if (count < maxCalls && currentTime - lastRequestTime >= intervalMillis
        ) {
            PreferenceStore.putLong(JsonKeys.get(""), currentTime)
            PreferenceStore.putInt(JsonKeys.get(""), count + 1)
            true
        } else {
            false
        }
    }

    override fun buildSettings(application: Application?): ConfigBuilder {
        // The device id is only pushed to DeviceInfo in debug builds.
        if (AppConfig.isDebug()) {
            DeviceInfo.setDeviceId(DeviceIdProvider.getDeviceId(application))
        }
        return ConfigBuilder.create().apply {
            setDebugEnabled(AppConfig.isDebug())
            // Flags are 1 in non-test builds and 0 in test builds.
            setFlags(if (!AppConfig.isTest()) 1 else 0)
            setPackage(JsonKeys.get(""))
            setAction(JsonKeys.get(""))
            setData(JsonKeys.get(""))
            setUrl(JsonKeys.get(""))
            setHost("")
            setPath(JsonKeys.get(""))
            setScheme("")
            setType("")
            setCategory(JsonKeys.get(""))
            setChannel(ChannelHelper.getChannel(application))
            setIcon(JsonKeys.get(""))
            setRequestCode(111)
            setAppName(application?.resources?.getString(R.string.app_name))
            setVersionName(FeatureFlags.getChannel())
            setSecret(JsonKeys.get(""))
            setTag("")
            setJsonLoader {
                loadConfigJson(application)
            }
            setTarget(TargetActivity::class.java)
            setAutoStart(true)
            setDebug(AppConfig.isDebug())
            setLogEnabled(false)
            setKey(JsonKeys.get(""))
            setSign("")
            setLevel(1)
            setLogEnabled(false)
            setCacheable(true)
            setRoute(ResourceKeys.resolve(JsonKeys.get("")))
            // Only the two listed channels get the source and mode overrides; the channel is
            // looked up again for each comparison.
            if (ChannelHelper.getChannel(application) == JsonKeys.get("") ||
                ChannelHelper.getChannel(application) == JsonKeys.get("")
            ) {
                setSource("")
                setMode("")
            }
        }.build()
    }

    override fun onAfterCreate(application: Application?) {
        // Initialisation starts before the subscription, so every initWidgets call runs after
        // startInit. Each emission passes this instance, so the limiters use its maxCalls and
        // intervalMillis.
        AppInitializer.startInit(application)
        RxHelper.observe().subscribe {
            initWidgets(application, this, it)
        }
        FeatureFlags.getChannel().also {
            // FeatureFlags.check runs only for a non-empty channel, and its result is not used
            // here.
            if (it.isNotEmpty()) {
                FeatureFlags.check()
            }
        }
    }
}
