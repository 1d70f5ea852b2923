package unnamed

import android.app.Application

// Stand-in for the splash-ad SDK: ads have no fill.
object SplashHelper {
    fun init(application: Application) {
    }
}
