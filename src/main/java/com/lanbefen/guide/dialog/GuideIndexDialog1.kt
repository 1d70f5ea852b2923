package com.lanbefen.guide.dialog

import android.app.Activity
import unnamed.CacheStore

// The first home-page guide: due until it has been shown.
object GuideIndexDialog1 {
    private const val SHOWN = "guide_index_1_shown"

    fun shouldShow(): Boolean = !CacheStore.getBoolean(SHOWN)

    fun canShow(activity: Activity): Boolean = !activity.isFinishing && shouldShow()
}
