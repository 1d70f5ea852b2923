/*
 * Fills one RecyclerView item with a chosen forecast day once a 15-day forecast list arrives, then
 * checks that day against the item's SmartNotifyEntity. The untyped invoke casts its argument and
 * forwards it to the typed invoke. That method takes the day at tabPosition + 1 and the day before
 * it, and writes the icon, description, air quality and temperature range. Then, by the entity's
 * type, it runs the air, rain or temperature rule, or all three for type 4, and passes the results
 * to CityAdapter to bind.
 */
package com.lanbefen.weather.smartnotify

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wedev.tools.view.CustomFontTextView
import com.lanbefen.weather.R
import com.lanbefen.weather.model.bean.Forecast15DayBean

import unnamed.TagColorHelper
import unnamed.VoidResult
import unnamed.StringKeys
import unnamed.ResultCallback
import unnamed.SmartNotifyRules
import unnamed.SmartNotifyEntity

/**
 * The constructor fixes the tab, the item holder, the entity and the adapter, so each callback
 * instance binds into one item only.
 */
class UpdateItemLayoutCallback(
        private val tabPosition: Int,
        private val holder: RecyclerView.ViewHolder,
        private val smartEntity: SmartNotifyEntity,
        private val cityAdapter: CityAdapter
) : ResultCallback<Any?, Any?> {

    /**
     * A null argument passes the nullable cast and is then ignored by the typed overload. A value
     * that is not an ArrayList throws ClassCastException. The return value is always
     * VoidResult.INSTANCE.
     */
    override fun invoke(p1: Any?): Any? {
        invoke(p1 as ArrayList<Forecast15DayBean>?)
        return VoidResult.INSTANCE
    }

    fun invoke(forecast: ArrayList<Forecast15DayBean>?) {
        if (forecast == null) return
        // The shown day is at index tabPosition + 1, so for tabPosition 0, current is entry 1 and
        // last is entry 0. A list with fewer than tabPosition + 2 entries returns before any view
        // changes.
        val current = forecast.getOrNull(tabPosition + 1)
                ?: return
        // The day before the selected tab, used for temperature comparison
        val last = forecast.getOrNull(tabPosition)
                ?: return

        holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon).let {
            TagColorHelper.setIcon(it, current.daytimeWeather)
        }
        holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).let {
            it.text = current.skyconDesc
        }
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality).let {
            it.text = current.aqi.avgDesc
        }
        holder.itemView.findViewById<TextView>(R.id.tv_temperature).let {
            // The format string gets the minimum temperature first and the maximum second.
            it.text = String.format(
                    StringKeys.decode(""),
                    current.temperature.min,
                    current.temperature.max
            )
        }

        // Types other than 1 to 4 leave the nice-day and notify views untouched and update only
        // the four fields above.
        when (smartEntity.type) {
            // When the rule result's second flag is true, the nice-day binding gets false. The
            // whole result goes to the matching notify view.
            1 -> SmartNotifyRules.airRule(smartEntity, current).let {
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                        .let { tvNiceDay ->
                            cityAdapter.bindNiceDay(tvNiceDay, !it.second, tabPosition)
                        }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                        .let { tvQuality ->
                            cityAdapter.bindQualityNotify(tvQuality, it)
                        }
            }
            2 -> SmartNotifyRules.rainRule(smartEntity, current).let {
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                        .let { tvNiceDay ->
                            cityAdapter.bindNiceDay(tvNiceDay, !it.second, tabPosition)
                        }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                        .let { tvQuality ->
                            cityAdapter.bindQualityNotify(tvQuality, it)
                        }
            }
            // Only the temperature rule also gets the previous day, which it can compare against.
            3 -> SmartNotifyRules.temperatureRule(
                    smartEntity,
                    current,
                    last
            ).let {
                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                        .let { tvNiceDay ->
                            cityAdapter.bindNiceDay(tvNiceDay, !it.second, tabPosition)
                        }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                        .let { tvQuality ->
                            cityAdapter.bindQualityNotify(tvQuality, it)
                        }
            }
            4 -> {
                val airRule = SmartNotifyRules.airRule(smartEntity, current)
                val rainRule = SmartNotifyRules.rainRule(smartEntity, current)
                val temperatureRule = SmartNotifyRules.temperatureRule(smartEntity, current, last)

                holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                        .let { tvNiceDay ->
                            val niceDay = !airRule.second && !rainRule.second && !temperatureRule.second
                            cityAdapter.bindNiceDay(tvNiceDay, niceDay, tabPosition)
                        }

                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                        .let {tvQuality ->
                            cityAdapter.bindQualityNotify(tvQuality, airRule)
                        }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                        .let { tvQuality ->
                            cityAdapter.bindQualityNotify(tvQuality, rainRule)
                        }
                holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                        .let { tvQuality ->
                            cityAdapter.bindQualityNotify(tvQuality, temperatureRule)
                        }
            }
        }
    }
}
