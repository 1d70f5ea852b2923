/*
 * Returns true once the activity is finishing or already destroyed.
 */
package unnamed

import android.app.Activity

object RouteGuard {
    fun shouldBlock(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
