package cn.dallanor.widget.widgetprovider

import android.appwidget.AppWidgetProvider

class WeatherSolarTerms4x3 : AppWidgetProvider()
