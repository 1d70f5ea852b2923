/*
 * Redraws every placed instance with the same views on each update broadcast, including the ones
 * updateWidget sends.
 */
package cn.dallanor.widget.widgetprovider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.chilly.dismal.R
import com.lanbefen.weather.viewmodel.WeatherViewModel
import unnamed.CurrentCityProvider

// The 4x3 home-screen weather widget: shows the current city's name from the stored city list.
class WeatherSolarTerms4x3 : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val cities = WeatherViewModel.readCities()
        // Prefers the stored city whose citycode equals the current city, else the first stored
        // one. With [A, B] and current B it shows B, with current Z it shows A, and with an empty
        // list the text is empty.
        val city = cities.firstOrNull { it.citycode == CurrentCityProvider.getCurrentCity() } ?: cities.firstOrNull()
        val views = RemoteViews(context.packageName, R.layout.widget_weather_solar_terms4x3)
        views.setTextViewText(R.id.tv_widget_city, city?.namecn ?: "")
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}
