/*
 * Registers the app's notification channel and creates notification builders that open a
 * configured screen. builder posts to the channel id from AppConfig, so on Android 8 and later
 * setup must run before those notifications are shown.
 */
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.chilly.dismal.R

object NotifyManager {
    fun setup(application: Application?) {
        // Channels exist only from API 26. Below that, or with a null application, nothing is
        // registered.
        if (application != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same id does not create a second channel.
            application.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(channelId(), application.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    fun channelId(): String = AppConfig.getInstance().settings.notificationChannel

    fun builder(context: Context): NotificationCompat.Builder {
        val config = AppConfig.getInstance().config
        // Repeating the same request code and target intent returns the existing PendingIntent.
        // FLAG_IMMUTABLE meets the API 31+ requirement to declare mutability.
        val intent = PendingIntent.getActivity(context, config.requestCode, Intent(context, config.target), PendingIntent.FLAG_IMMUTABLE)
        // Returned unbuilt, so callers can add text before they post it.
        return NotificationCompat.Builder(context, channelId())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(config.appName)
            .setContentIntent(intent)
    }
}
