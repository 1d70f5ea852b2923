/*
 * Hands ReportSender a one-field JSON object: setup sends the package name and setChannel sends
 * the channel, with both string arguments taken from StringKeys.get.
 */
package unnamed

import android.app.Application
import org.json.JSONObject

object Tracker {
    fun setup(application: Application) {
        ReportSender.send(StringKeys.get(""), JSONObject().put(StringKeys.get(""), application.packageName))
    }

    fun setChannel(channel: String) {
        ReportSender.send(StringKeys.get(""), JSONObject().put(StringKeys.get(""), channel))
    }
}
