/*
 * Application base that fixes the startup order. The router and utilities start first, then the
 * subclass's onAttach hook. Next, the settings from buildSettings are applied to AppConfig, then
 * the push hook runs, and onAfterCreate comes last.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        Utils.init(this)
        onAttach(this)
        AppConfig.apply(buildSettings(this))
        // Finds this process's name by matching its pid. The flag passed on is true for any
        // non-main process, and also when the lookup fails and the name is null.
        val process = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }?.processName
        startPushService(this, process != packageName)
        onAfterCreate(this)
    }

    open fun onAttach(base: Application?) {}

    abstract fun buildSettings(application: Application?): ConfigBuilder

    open fun startPushService(application: Application?, isBackgroundRunning: Boolean) {}

    abstract fun onAfterCreate(application: Application?)
}
