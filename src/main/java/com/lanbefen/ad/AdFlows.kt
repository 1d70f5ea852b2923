/*
 * Ad hooks that show nothing. runWhenReady runs its block synchronously on the calling thread, and
 * the banner binding empties its container and hides the root. showPrivacyDialog opens
 * PrivacyDialog wired to a fresh PrivacyListener.
 */
package com.lanbefen.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.PrivacyDialog
import com.beldavik.template.module.main.PrivacyListener

// Stand-in for the ad SDK's flows: ready at once; ads have no fill.
fun runWhenReady(block: () -> Unit) {
    block()
}

fun notifyReady() {
}

fun initCodeFlows(context: Context) {
}

fun bindBannerAd(activity: Activity, root: ConstraintLayout?, container: FrameLayout?) {
    container?.removeAllViews()
    root?.visibility = View.GONE
}

fun showPrivacyDialog(activity: Activity) {
    PrivacyDialog(activity, PrivacyListener()).show()
}
