/*
 * Navigates with ARouter to the given path from the activity, then finishes the activity when
 * finish is true.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

object PageRouter {
    fun open(activity: Activity, path: String, finish: Boolean, animate: Boolean) {
        ARouter.getInstance().build(path).navigation(activity)
        if (finish) activity.finish()
    }
}
