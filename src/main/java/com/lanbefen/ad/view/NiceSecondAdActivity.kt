package com.lanbefen.ad.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Stand-in for the ad SDK's interstitial ad page: ads have no fill, so it closes at once; its companion keeps the ad cache.
class NiceSecondAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        private var shown = false
        private var tag = ""
        private var lastShowTime = 0L
        private var loadTime = 0L
        private val cache = HashMap<String, Any>()
        private val pending = ArrayList<String>()

        fun setShown(shown: Boolean) {
            this.shown = shown
        }

        fun setTag(tag: String) {
            this.tag = tag
        }

        fun setLastShowTime(time: Long) {
            lastShowTime = time
        }

        fun setLoadTime(time: Long) {
            loadTime = time
        }

        fun getCache(): MutableMap<String, Any> = cache

        fun getPending(): MutableList<String> = pending
    }
}
