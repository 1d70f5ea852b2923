package com.beldavik.template.module.main

import android.app.Activity
import unnamed.AppState

class PrivacyListener {
    fun onAgree() {
        AppState.privacyAccepted = true
    }

    fun onDisagree(activity: Activity) {
        (activity as? MainActivity)?.exitApp(false)
    }
}
