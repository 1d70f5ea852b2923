/*
 * Holds one page name and its key-value list. Each attach sends that page as an event, and the
 * name stays empty until init runs.
 */
package unnamed

import android.app.Activity

object AnalyticsPage {
    private var page = ""
    private var properties = arrayOf<String>()

    fun init(page: String, properties: Array<String>) {
        this.page = page
        this.properties = properties
    }

    fun attach(activity: Activity) {
        EventTracker.track(page, *properties)
    }
}
