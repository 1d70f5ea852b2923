package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        Utils.init(this)
        onAttach(this)
        AppConfig.apply(buildSettings(this))
        startPushService(this, !ProcessUtils.isMainProcess())
        onAfterCreate(this)
    }

    open fun onAttach(base: Application?) {}

    abstract fun buildSettings(application: Application?): ConfigBuilder

    open fun startPushService(application: Application?, isBackgroundRunning: Boolean) {}

    abstract fun onAfterCreate(application: Application?)
}
