/*
 * Each bind builds a new UpdateItemLayoutCallback holding the tab position, holder, entity and
 * this adapter, and hands it to loadForecast. So the forecast is asked for again whenever a row is
 * bound or rebound.
 */
package com.lanbefen.weather.smartnotify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.weather.R

import unnamed.ResultCallback
import unnamed.SmartNotifyEntity

/** Smart-notify items of one forecast tab; each item is filled once [loadForecast] hands its callback the 15-day forecast. */
class CityAdapter(
        private val entities: List<SmartNotifyEntity>,
        private val tabPosition: Int,
        private val loadForecast: (ResultCallback<Any?, Any?>) -> Unit
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.smart_notify_city_item, parent, false))

    override fun getItemCount(): Int = entities.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        loadForecast(UpdateItemLayoutCallback(tabPosition, holder, entities[position], this))
    }

    fun bindNiceDay(view: TextView, niceDay: Boolean, tabPosition: Int) {
        // GONE rather than INVISIBLE, so a hidden label takes no space.
        view.visibility = if (niceDay) View.VISIBLE else View.GONE
    }

    fun bindQualityNotify(view: TextView, rule: Pair<String, Boolean>) {
        view.text = rule.first
        // The pair's first value is the text and its second the visibility: ("Air good", false)
        // sets the text but hides the view.
        view.visibility = if (rule.second) View.VISIBLE else View.GONE
    }
}
