/*
 * Reports a call-intent result with success and detail properties. Separately, it stores the
 * latest success flag in PreferenceStore under call_intent.
 */
package unnamed

import org.json.JSONObject

object CallIntentTracker {

    const val CALL_INTENT = "call_intent"

    fun track(event: String, success: Boolean, detail: String) {
        ReportSender.send(event, JSONObject().put("success", success).put("detail", detail))
    }

    fun update(success: Boolean) {
        PreferenceStore.putBoolean(CALL_INTENT, success)
    }
}
