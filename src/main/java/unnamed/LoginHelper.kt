package unnamed

import android.app.Activity

// Stand-in for the sign-in SDK: reports whether a user session is active.
object LoginHelper {
    fun checkLogin(activity: Activity, showLogin: Boolean): Boolean = StateHolder.isLoggedIn()
}
