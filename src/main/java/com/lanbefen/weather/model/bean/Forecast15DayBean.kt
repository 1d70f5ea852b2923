/*
 * One day of a 15-day forecast: weather text, sky description, air-quality average and label,
 * temperature range and precipitation.
 */
package com.lanbefen.weather.model.bean

class Forecast15DayBean(
        val daytimeWeather: String,
        val skyconDesc: String,
        val aqi: Aqi,
        val temperature: Temperature,
        val precipitation: Double
) {
    class Aqi(val avg: Int, val avgDesc: String)

    class Temperature(val min: Int, val max: Int)
}
