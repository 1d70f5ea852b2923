/*
 * Refreshes the widgets through WidgetService on every ACTION_TIME_TICK, which comes once a minute
 * and only to receivers registered at runtime. Each register call adds another receiver and
 * another refresh per tick.
 */
package cn.dallanor.widget.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.beldavik.template.module.main.service.WidgetService

class WidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WidgetService.instance.refresh()
    }

    companion object {
        fun register(application: Application) {
            application.registerReceiver(WidgetReceiver(), IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }
}
