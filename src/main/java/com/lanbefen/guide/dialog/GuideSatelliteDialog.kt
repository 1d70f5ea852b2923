/*
 * Wraps an OK-only AlertDialog behind a CacheStore flag that show both checks and sets.
 */
package com.lanbefen.guide.dialog

import android.app.Activity
import android.app.AlertDialog
import unnamed.CacheStore

// The satellite-map guide, shown once.
class GuideSatelliteDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setButton(BUTTON_POSITIVE, activity.getText(android.R.string.ok)) { _, _ -> }
    }

    companion object {
        private const val SHOWN = "guide_satellite_shown"

        fun show(activity: Activity): Boolean {
            if (CacheStore.getBoolean(SHOWN)) return false
            // The flag is stored before showing, so a dismissed or interrupted dialog is not
            // offered again; the result tells whether it appeared now.
            CacheStore.putBoolean(SHOWN, true)
            GuideSatelliteDialog(activity).show()
            return true
        }
    }
}
