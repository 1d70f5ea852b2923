/*
 * start ignores the application and only reports one event whose name comes from StringKeys.
 */
package unnamed

import android.app.Application

class AppStarter {
    fun start(application: Application) {
        EventReporter.report(StringKeys.get(""))
    }

    companion object {
        val instance = AppStarter()
    }
}
