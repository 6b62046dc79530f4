/*
 * Lists chart markets by name; tapping one opens ChartActivity for that market and passes along
 * which chart was asked for.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.activity.ChartActivity
import com.cp.royalgroup.pojo.ChartListResponse

/** The markets with a chart; from is 1 for the jodi chart, 2 for the panel chart. */
class PannelChartAdapter(private val context: Context, private val list: ArrayList<ChartListResponse.Data>, private val from: Int) :
    RecyclerView.Adapter<PannelChartAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.chart_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_chart_name, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // item is captured per bind, so each row's listener opens the market that row currently
        // shows.
        val item = list[position]
        holder.name.text = item.name
        holder.itemView.setOnClickListener {
            // ChartActivity receives nameId and name from the row and from as a string, so from 2
            // arrives as "2".
            context.startActivity(
                Intent(context, ChartActivity::class.java)
                    .putExtra("nameId", item.id).putExtra("name", item.name).putExtra("from", from.toString())
            )
        }
    }
}
