/*
 * Checks the activity stack by class with isInstance, so subclasses match too. Neither check uses
 * its activity argument.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

object ActivityStackUtils {
    @JvmStatic
    fun containsActivity(activity: Activity, cls: Class<*>): Boolean = ActivityUtils.getActivityList().any { cls.isInstance(it) }

    @JvmStatic
    fun isTopActivity(activity: Activity, cls: Class<*>): Boolean = cls.isInstance(ActivityUtils.getTopActivity())
}
