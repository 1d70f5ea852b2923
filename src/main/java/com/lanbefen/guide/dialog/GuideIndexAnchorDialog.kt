/*
 * An OK-only dialog that stores a flag in CacheStore each time it is shown; shouldShow returns
 * that stored flag as is.
 */
package com.lanbefen.guide.dialog

import android.app.Activity
import android.app.AlertDialog
import unnamed.CacheStore

class GuideIndexAnchorDialog(activity: Activity) : AlertDialog(activity) {
    init {
        // An empty listener is enough, since AlertDialog closes itself when a button is clicked.
        setButton(BUTTON_POSITIVE, activity.getText(android.R.string.ok)) { _, _ -> }
    }

    override fun show() {
        super.show()
        CacheStore.putBoolean(SHOWN, true)
    }

    companion object {
        private const val SHOWN = "guide_index_anchor_shown"

        fun shouldShow(): Boolean = CacheStore.getBoolean(SHOWN)
    }
}
