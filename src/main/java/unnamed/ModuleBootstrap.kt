/*
 * Turns on ARouter logging when debug is true and otherwise does nothing.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter

object ModuleBootstrap {
    fun init(debug: Boolean) {
        if (debug) ARouter.openLog()
    }
}
