/*
 * Drives the WeatherSolarTerms4x3 provider from app code. updateWidget sends an update broadcast
 * with the ids of every placed instance and a caller code under EXTRA_CODE. addWidget asks the
 * launcher to pin one instance.
 */
package cn.dallanor.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import cn.dallanor.widget.widgetprovider.WeatherSolarTerms4x3
import com.blankj.utilcode.util.Utils

// The widget module: asks the widgets to update and offers to pin one to the home screen.
class WidgetModuleService {
    fun updateWidget(code: Int) {
        val app = Utils.getApp()
        val provider = ComponentName(app, WeatherSolarTerms4x3::class.java)
        // Naming the component makes the broadcast explicit, so only this provider gets it; with
        // no widget placed the id array is empty.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(app).getAppWidgetIds(provider))
            .putExtra(EXTRA_CODE, code))
    }

    fun addWidget(activity: Activity) {
        val manager = AppWidgetManager.getInstance(activity) ?: return
        val provider = ComponentName(activity, WeatherSolarTerms4x3::class.java)
        // Pinning needs API 26 and launcher support, and is skipped once any instance exists, so
        // repeated calls add no duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported && manager.getAppWidgetIds(provider).isEmpty()) {
            manager.requestPinAppWidget(provider, null, null)
        }
    }

    companion object {
        const val EXTRA_CODE = "widget_code"
    }
}
