/*
 * Renders one row per week of the chart response, each row holding one equal-width text cell per
 * day. Day cells are built in code on every bind. Their text comes from cell, which a subclass can
 * override to show less.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.ChartViewResponse

/** The panel chart: a row a week, each day's cell showing open panna, jodi and close panna. */
open class ChartViewAdapter(private val context: Context, private val response: ChartViewResponse) :
    RecyclerView.Adapter<ChartViewAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val week: TextView = view.findViewById(R.id.chart_week)
        val days: LinearLayout = view.findViewById(R.id.chart_days)
    }

    /**
     * Open panna, jodi and close panna on three lines, for example "123", "68" and "459" stacked.
     */
    protected open fun cell(day: ChartViewResponse.Day) = "${day.open_panna}\n${day.jodi}\n${day.close_panna}"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_chart_week, parent, false))

    override fun getItemCount() = response.data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val week = response.data[position]
        holder.week.text = week.week
        // A recycled holder still has the previous week's cells, and clearing them stops cells
        // piling up across binds.
        holder.days.removeAllViews()
        for (day in week.days) {
            val text = TextView(context)
            text.text = cell(day)
            text.gravity = Gravity.CENTER
            text.setTextColor(ContextCompat.getColor(context, R.color.black))
            // Width 0 with weight 1 splits the row equally, so seven days get a seventh each.
            holder.days.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
