package unnamed

import android.app.Activity

// Stand-in for the ad SDK loader: ads have no fill.
class AdLoader {
    private var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun load() {
    }

    fun release() {
        activity = null
    }

    companion object {
        @JvmStatic
        fun loadAd(activity: Activity, position: String, preload: Boolean, force: Boolean, callback: ResultCallback<*, *>) {
            callback.invoke()
        }
    }
}
