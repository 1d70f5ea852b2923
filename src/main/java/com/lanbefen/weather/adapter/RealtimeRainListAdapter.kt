/*
 * Shows one RecyclerView row per entry in forecasts. setForecasts replaces that list and redraws,
 * and each row is inflated from adapter_realtime_rain_list.
 */
package com.lanbefen.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.wedev.tools.bean.WForecast24HourBean
import com.lanbefen.weather.R

class RealtimeRainListAdapter : RecyclerView.Adapter<RealtimeRainListAdapter.ViewHolder>() {
    @JvmField
    var forecasts = arrayListOf<WForecast24HourBean>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val bar: ProgressBar = itemView.findViewById(R.id.start_up_progressBar)
        }
    }
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself, but the parent is still
        // passed so the row's layout params resolve.
        val view = LayoutInflater.from(group.context).inflate(R.layout.adapter_realtime_rain_list, group, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return forecasts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    fun setForecasts(list: List<WForecast24HourBean>) {
        // Clearing in place keeps the same list object, so the forecasts field never points
        // elsewhere. Passing an empty list leaves zero rows.
        this.forecasts.clear()
        this.forecasts.addAll(list)
        this.notifyDataSetChanged()
    }
}
