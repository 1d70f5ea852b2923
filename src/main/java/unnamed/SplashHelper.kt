package unnamed

import android.app.Application

// Stand-in for the splash-ad SDK: ads have no fill.
object SplashHelper {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }
}
