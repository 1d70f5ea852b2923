/*
 * Alert dialog that cannot be cancelled: OK calls listener.onAgree and Cancel calls
 * listener.onDisagree with the activity. Back presses and outside touches leave it open until one
 * button is chosen.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.beldavik.template.module.main.PrivacyListener

class PrivacyDialog(activity: Activity, listener: PrivacyListener) : AlertDialog(activity) {
    init {
        setCancelable(false)
        setButton(BUTTON_POSITIVE, activity.getText(android.R.string.ok)) { _, _ -> listener.onAgree() }
        setButton(BUTTON_NEGATIVE, activity.getText(android.R.string.cancel)) { _, _ -> listener.onDisagree(activity) }
    }
}
