/*
 * Runs the app's startup wiring. prepare first resolves a channel value into StateHolder, then
 * builds an SdkSettings and passes it to AppConfig.init. startInit is guarded by the shared
 * initialized flag and defers initModules through DelayedTaskScheduler. initModules then starts
 * the module layer, optional services, the widget receiver and consent handling.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import cn.dallanor.widget.receiver.WidgetReceiver
import com.chilly.dismal.R
import com.beldavik.template.module.launch.AliasMainActivity
import com.beldavik.template.module.launch.LaunchActivity

object AppInitializer {
    /**
     * Written only through setInitialized, and startInit sets it before posting, so a second call
     * returns even while the deferred work is still pending.
     */
    @JvmField
    var initialized = false

    @JvmStatic
    fun startInit(application: Application?) {
        if (initialized) return

        // A null application leaves the flag false, so a later call with a real application can
        // still start initialization.
        if (application != null) {
            setInitialized(true)
            // Module setup runs later through the scheduler, not inside this call.
            DelayedTaskScheduler.post { initModules(application) }
        }
    }

    @JvmStatic
    fun initChannel(context: Application?) {
        if (context != null) {
            val channel: String? = ChannelHelper.getChannel(context)

            // Map the raw channel to the value stored in the state holder
            val resolvedChannel: String = channel?.let { ch ->
                when (ch.hashCode()) {
                    48625 -> if (ch == StringKeys.get("")) "" else StringKeys.get("")
                    1822 -> if (ch == StringKeys.get("")) StringKeys.get("") else StringKeys.get("")
                    1823 -> if (ch == StringKeys.get("")) "" else StringKeys.get("")
                    1824 -> if (ch == StringKeys.get("")) "" else StringKeys.get("")
                    else -> StringKeys.get("")
                }
            } ?: StringKeys.get("")

            StateHolder.setChannel(resolvedChannel)

            // An empty stored channel is replaced by a fallback key, so later readers of
            // StateHolder never see the empty value.
            if (TextUtils.equals(StateHolder.getChannel(), ""))
                StateHolder.setChannel(StringKeys.get(""))

            StringKeys.get("")
            val summary = StringKeys.get("") + channel + StringKeys.get("") + StateHolder.getChannel()
        }
    }

    @JvmStatic
    fun prepare(application: Application?) {
        // The channel is resolved before the SDK settings are built and registered.
        initChannel(application)
        initSdk(application)
    }

    @JvmStatic
    fun warmUp(context: Application?) {}

    fun getText(key: Boolean): String {
        return StringKeys.get("")
    }

    @SuppressLint("SuspiciousIndentation")
    fun buildConfig(application: Application?): SdkSettings {
        ConfigDefaults.defaultValue = StringKeys.get("")

        val excludeActivities = ArrayList<Class<*>>()
        excludeActivities.add(LaunchActivity::class.java)

        return SdkSettings.Builder()
            .setAppId(StringKeys.get(""))
            .setDebug(false)
            .setLogLevel(1)
            .setBaseUrl(StringKeys.get(""))
            .setApiKey(StringKeys.get(""))
            .setSecret(StringKeys.get(""))
            .setPrivacyUrl(StringKeys.get(""))
            .setAgreementUrl(StringKeys.get(""))
            .setTitle(getText(false))
            .setSubtitle(getText(true))
            .setIconUrl(StringKeys.get(""))
            .setIcon(StringKeys.get(""))
            .setIconRes(R.mipmap.ic_launcher)
            .setAuthority(StringKeys.get(""))
            .setPackageName(StringKeys.get(""))
            .setProvider(StringKeys.get(""))
            .setContact(StringKeys.get(""))
            .setFlavor("")
            .setBuildType("")
            .setVariant(StringKeys.get(""))
            .setExcludeActivities(excludeActivities)
            .setNotificationChannel(StringKeys.get(""))
            .setTag(StringKeys.get(""))
            .setLaunchActivity(LaunchActivity::class.java)
            .setAliasActivity(AliasMainActivity::class.java)
            .setScheme(StringKeys.get(""))
            .setEnabled(TextUtils.equals(AppInfo.get(application), StringKeys.get("")))
            .setAutoInit(true)
            .build()
    }

    fun initSdk(application: Application?) {
        AppConfig.init(application, buildConfig(application))
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    @JvmStatic
    fun initModules(application: Application) {
        // The debug value comes from AppConfig, which initSdk configures.
        ModuleBootstrap.init(AppConfig.isDebug())

        // Safe calls skip services that are not provided.
        ModuleServices.get().getNotificationService()?.init(application)
        EventReporter.report(StringKeys.get(""))

        WidgetReceiver.register(application)
        ConsentManager.init(application)

        // The step service starts only when the feature flag is on and the service exists.
        if (FeatureFlags.isEnabled()) {
            ModuleServices.get().getStepService()?.let {
                it.start(application)
            }
        }
    }
}
