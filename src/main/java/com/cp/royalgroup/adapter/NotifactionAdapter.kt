/*
 * Binds the title, text and date of each notice to one row, reading the list passed in by
 * position, so the row count always equals the list's size.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.NotificationResponse

/** One row per notice: title, text and date. */
class NotifactionAdapter(val context: Context, val list: ArrayList<NotificationResponse.Data>) :
    RecyclerView.Adapter<NotifactionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val text: TextView = view.findViewById(R.id.text)
        val date: TextView = view.findViewById(R.id.date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_notifaction, parent, false))

    /**
     * All three fields are set on every bind, so a recycled row keeps nothing of the notice it
     * held before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.text.text = list[position].text
        holder.date.text = list[position].date
    }

    override fun getItemCount(): Int = list.size
}
