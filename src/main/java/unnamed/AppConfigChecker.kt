/*
 * Forwards the location enabled, located and permission checks to LocationStatusChecker, and the
 * agreement check to StateHolder.
 */
package unnamed

import android.app.Activity

object AppConfigChecker {
    @JvmField
    val instance = this

    fun isEnabled(): Boolean = LocationStatusChecker.isLocationEnabled()

    fun isLoaded(): Boolean = LocationStatusChecker.isLocated()

    fun isAvailable(activity: Activity): Boolean = LocationStatusChecker.isGranted(activity)

    fun isAgreed(): Boolean = StateHolder.isAgreed()
}
