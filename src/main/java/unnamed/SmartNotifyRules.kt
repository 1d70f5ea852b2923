/*
 * Decides smart-notify notices for one forecast day. Air fires strictly above an average AQI of
 * 100, and rain fires on any precipitation above 0.
 */
package unnamed

import com.lanbefen.weather.model.bean.Forecast15DayBean
import kotlin.math.abs

/** Each rule gives the notice text and whether it fires for the day. */
object SmartNotifyRules {
    private const val AQI_LIMIT = 100
    private const val TEMPERATURE_CHANGE = 5

    fun airRule(entity: SmartNotifyEntity, day: Forecast15DayBean): Pair<String, Boolean> =
            Pair(day.aqi.avgDesc, day.aqi.avg > AQI_LIMIT)

    fun rainRule(entity: SmartNotifyEntity, day: Forecast15DayBean): Pair<String, Boolean> =
            Pair(day.skyconDesc, day.precipitation > 0)

    fun temperatureRule(entity: SmartNotifyEntity, day: Forecast15DayBean, dayBefore: Forecast15DayBean): Pair<String, Boolean> {
        val minChange = day.temperature.min - dayBefore.temperature.min
        val maxChange = day.temperature.max - dayBefore.temperature.max
        // The larger of the two changes wins, and a tie goes to the max change. For example, min
        // 12 to 18 and max 20 to 17 give +6 and -3, so 6 is kept and fires because it is at least
        // 5.
        val change = if (abs(minChange) > abs(maxChange)) minChange else maxChange
        return Pair(change.toString(), abs(change) >= TEMPERATURE_CHANGE)
    }
}
