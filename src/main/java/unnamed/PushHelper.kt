/*
 * Initialises the shared notification module service with the application, creating that service
 * if this is its first use.
 */
package unnamed

import android.app.Application

object PushHelper {
    fun init(application: Application) {
        ModuleServices.instance().notificationService()?.init(application)
    }
}
