package unnamed

import android.app.Activity

// Stand-in for the ad SDK loader: ads have no fill.
class AdLoader {
    fun attach(activity: Activity) {
    }

    fun load() {
    }

    fun release() {
    }

    companion object {
        @JvmStatic
        fun loadAd(activity: Activity, position: String, preload: Boolean, force: Boolean, callback: ResultCallback<*, *>) {
            callback.invoke()
        }
    }
}
