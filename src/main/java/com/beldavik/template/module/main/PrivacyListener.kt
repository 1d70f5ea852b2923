/*
 * Agreeing sets the in-memory and stored privacy flags, then posts false through RxHelper;
 * disagreeing stores false and exits only when the activity is a MainActivity.
 */
package com.beldavik.template.module.main

import android.app.Activity
import unnamed.AppState
import unnamed.CacheStore
import unnamed.RxHelper
import unnamed.StateHolder
import unnamed.StringKeys

class PrivacyListener {
    fun onAgree() {
        AppState.privacyAccepted = true
        CacheStore.putBoolean(StateHolder.PRIVACY_AGREED, true)
        RxHelper.post(false)
    }

    fun onDisagree(activity: Activity) {
        CacheStore.putBoolean(StringKeys.get(""), false)
        (activity as? MainActivity)?.exitApp(false)
    }
}
