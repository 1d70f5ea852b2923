/*
 * Robolectric tests for CityAdapter and SmartNotifyRules. Each case binds one SmartNotifyEntity
 * item against a two-day forecast, then checks which notice views its rule type shows and what
 * they say. bind() builds the adapter with a loader lambda that hands the test's list to the
 * callback the adapter supplies. It then creates a holder inside a FrameLayout, plants "old" in
 * the temperature view and binds position 0. The last case calls the three rules directly to pin
 * down their thresholds.
 */
package com.lanbefen.weather.smartnotify

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lanbefen.weather.R
import com.lanbefen.weather.model.bean.Forecast15DayBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SmartNotifyEntity
import unnamed.SmartNotifyRules
import unnamed.StringKeys

@RunWith(RobolectricTestRunner::class)
class SmartNotifyTest {

    /**
     * Builds a day whose description and AQI label both carry the AQI number, so an assertion can
     * tell which of the two days a view was filled from.
     */
    private fun day(aqi: Int, rain: Double, min: Int, max: Int) = Forecast15DayBean(
            "", "desc$aqi", Forecast15DayBean.Aqi(aqi, "aqi$aqi"), Forecast15DayBean.Temperature(min, max), rain)

    private fun bind(type: Int, forecast: ArrayList<Forecast15DayBean>?): View {
        // The lambda receives the adapter's callback and invokes it with the test's forecast, null
        // included, so each case controls exactly what the adapter loads.
        val adapter = CityAdapter(listOf(SmartNotifyEntity(type)), 0) { it.invoke(forecast) }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Puts a known value into the temperature view before binding, so a later read shows
        // whether binding replaced it.
        holder.itemView.findViewById<TextView>(R.id.tv_temperature).text = "old"
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun fillsItemFromTheTabsDayAndComparesWithTheDayBefore() {
        // Type 4 with AQI 150 on the second day shows the air notice with its AQI label and keeps
        // rain hidden at 0.0. The temperature notice shows -6, since the low drops from 10 to 4
        // while the high moves only by 1.
        val item = bind(4, arrayListOf(day(50, 0.0, 10, 20), day(150, 0.0, 4, 21)))
        assertNotNull(item.findViewById<ImageView>(R.id.iv_weather_icon).drawable)
        assertEquals("desc150", item.text(R.id.tv_weather_description))
        assertEquals("aqi150", item.text(R.id.tv_air_quality))
        assertEquals(String.format(StringKeys.decode(""), 4, 21), item.text(R.id.tv_temperature))
        assertTrue(item.shown(R.id.tv_quality_notify_air))
        assertEquals("aqi150", item.text(R.id.tv_quality_notify_air))
        assertFalse(item.shown(R.id.tv_quality_notify_rain))
        assertTrue(item.shown(R.id.tv_quality_notify_temperature))
        assertEquals("-6", item.text(R.id.tv_quality_notify_temperature))
        assertFalse(item.shown(R.id.smsn_tv_nice_day))
    }

    @Test
    fun singleRuleTypeShowsOnlyItsNoticeAndTheNiceDay() {
        // Type 2 shows no temperature notice even though the low falls by 10 and the high rises by
        // 10; with no notice shown, the nice-day view appears instead.
        val item = bind(2, arrayListOf(day(50, 0.0, 10, 20), day(150, 0.0, 0, 30)))
        assertTrue(item.shown(R.id.smsn_tv_nice_day))
        assertFalse(item.shown(R.id.tv_quality_notify_rain))
        assertFalse(item.shown(R.id.tv_quality_notify_air))
        assertFalse(item.shown(R.id.tv_quality_notify_temperature))
    }

    @Test
    fun airAndTemperatureTypesEachBindTheirOwnNotice() {
        // The second day has AQI 150, past the limit of 100, and a temperature change of at most
        // 1, so only the air rule has a reason to fire.
        val days = arrayListOf(day(50, 0.0, 10, 20), day(150, 0.0, 10, 21))
        val air = bind(1, days)
        assertTrue(air.shown(R.id.tv_quality_notify_air))
        assertEquals("aqi150", air.text(R.id.tv_quality_notify_air))
        // Type 1 never fills the temperature text, so it stays empty.
        assertEquals("", air.text(R.id.tv_quality_notify_temperature))
        assertFalse(air.shown(R.id.smsn_tv_nice_day))
        val temperature = bind(3, days)
        // Type 3 writes the change of 1 into the temperature view but hides it, because 1 is below
        // the firing limit; with nothing shown, the nice-day view appears.
        assertFalse(temperature.shown(R.id.tv_quality_notify_temperature))
        assertEquals("1", temperature.text(R.id.tv_quality_notify_temperature))
        assertEquals("", temperature.text(R.id.tv_quality_notify_air))
        assertTrue(temperature.shown(R.id.smsn_tv_nice_day))
    }

    @Test
    fun nullOrShortForecastLeavesTheItemAlone() {
        // A null list or a single day leaves no day before to compare with, so binding fills
        // nothing and the description stays empty.
        for (forecast in listOf(null, arrayListOf(day(50, 0.0, 10, 20)))) {
            assertEquals("", bind(4, forecast).text(R.id.tv_weather_description))
        }
    }

    @Test
    fun rulesFireOnlyPastTheirLimits() {
        val e = SmartNotifyEntity(4)
        // Air fires only above 100 and rain only above 0.0. Temperature fires at a change of 5 in
        // either direction but not at 4, and reports the signed change of whichever bound moved
        // more: 12/24 against 10/20 gives 4, and 5/21 gives -5.
        assertFalse(SmartNotifyRules.airRule(e, day(100, 0.0, 0, 0)).second)
        assertTrue(SmartNotifyRules.airRule(e, day(101, 0.0, 0, 0)).second)
        assertFalse(SmartNotifyRules.rainRule(e, day(0, 0.0, 0, 0)).second)
        assertTrue(SmartNotifyRules.rainRule(e, day(0, 0.1, 0, 0)).second)
        val before = day(0, 0.0, 10, 20)
        assertEquals(Pair("4", false), SmartNotifyRules.temperatureRule(e, day(0, 0.0, 12, 24), before))
        assertEquals(Pair("-5", true), SmartNotifyRules.temperatureRule(e, day(0, 0.0, 5, 21), before))
        assertEquals(Pair("5", true), SmartNotifyRules.temperatureRule(e, day(0, 0.0, 10, 25), before))
    }
}
