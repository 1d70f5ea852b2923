package com.lanbefen.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.PrivacyDialog
import com.beldavik.template.module.main.PrivacyListener

// Stand-in for the ad SDK's flows: it gets ready once initialised; ads have no fill.
private var ready = false
private val pending = ArrayList<() -> Unit>()

fun runWhenReady(block: () -> Unit) {
    if (ready) block() else pending.add(block)
}

fun notifyReady() {
    ready = true
    val blocks = ArrayList(pending)
    pending.clear()
    blocks.forEach { it() }
}

fun initCodeFlows(context: Context) {
    notifyReady()
}

fun bindBannerAd(activity: Activity, root: ConstraintLayout?, container: FrameLayout?) {
    container?.removeAllViews()
    root?.visibility = View.GONE
}

fun showPrivacyDialog(activity: Activity) {
    PrivacyDialog(activity, PrivacyListener()).show()
}
