/*
 * Keeps one exit dialog for the current activity. showExitDialog replaces any stored dialog, makes
 * the activity its owner and shows it, and the callback's dismiss finishes that activity.
 */
package unnamed

import android.app.Activity
import com.lanbefen.weather.WidgetExitDialog

object ExitHelper {
    private var dialog: WidgetExitDialog? = null

    var isReadyToExit = false
        private set

    /**
     * False when no dialog or owner is stored, because the safe-call chain yields null and null ==
     * false is false.
     */
    fun hasPending(): Boolean = isReadyToExit && dialog?.ownerActivity?.isFinishing == false

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun showExitDialog(activity: Activity) {
        isReadyToExit = false
        dialog = WidgetExitDialog(activity, object : WidgetExitDialog.ExitCallback() {
            override fun dismiss() {
                activity.finish()
            }
        }).also { it.setOwnerActivity(activity); it.show() }
    }
}
