/*
 * Shows the praise dialog and records that with RatingManager; with isRandomShow, about half the
 * calls return before showing anything.
 */
package com.beldavik.template.module.main

import android.app.Activity
import com.lanbefen.weather.dialog.GoodPraiseDialog
import unnamed.RatingManager
import kotlin.random.Random

class PopupUtils(private val activity: Activity) {
    fun showGoodPraiseWindow(isRandomShow: Boolean) {
        if (isRandomShow && Random.nextBoolean()) return
        GoodPraiseDialog(activity).show()
        RatingManager.getInstance().setShownPraise()
    }
}
