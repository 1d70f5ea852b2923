/*
 * Returns the application's package name, or an empty string when given null.
 */
package unnamed

import android.app.Application

object AppInfo {
    fun get(application: Application?): String = application?.packageName ?: ""
}
