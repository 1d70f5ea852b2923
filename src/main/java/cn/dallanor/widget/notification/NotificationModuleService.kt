/*
 * Sets up NotifyManager and posts its builder's notification, cancelled on tap, under the fixed id
 * 1. init must run before sendNotification or showNotify, or reading the lateinit application
 * throws.
 */
package cn.dallanor.widget.notification

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.wedev.tools.arouter.IModuleNotificationService
import unnamed.NotifyManager

class NotificationModuleService : IModuleNotificationService {
    private lateinit var application: Application

    override fun init(application: Application) {
        this.application = application
        NotifyManager.setup(application)
    }

    override fun sendNotification() {
        NotificationManagerCompat.from(application).notify(ID, NotifyManager.builder(application).setAutoCancel(true).build())
    }

    override fun showNotify() = sendNotification()

    companion object {
        const val ID = 1
    }
}
