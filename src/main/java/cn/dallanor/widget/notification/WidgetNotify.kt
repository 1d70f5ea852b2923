/*
 * Posts an ongoing notification showing CurrentCityProvider.getCurrentCity() under id 2, which
 * differs from NotificationModuleService's id 1, so neither replaces the other. Calling init again
 * updates the text in place.
 */
package cn.dallanor.widget.notification

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import unnamed.CurrentCityProvider
import unnamed.NotifyManager

class WidgetNotify {
    fun setup(application: Application) {
        val notification = NotifyManager.builder(application)
            .setContentText(CurrentCityProvider.getCurrentCity())
            .setOngoing(true)
            .build()
        NotificationManagerCompat.from(application).notify(ID, notification)
    }

    companion object {
        const val ID = 2
        val instance = WidgetNotify()

        fun init(application: Application) = instance.setup(application)
    }
}
