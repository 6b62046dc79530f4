/*
 * Shows each number and its entered amount as a read-only pair of texts for a confirmation list.
 * Its ViewHolder, holding the two text views of row_confirm_item, is also used by
 * confirmItemAdapter2, so changing those views or their ids affects both adapters.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.NumberResponse

/** The bid confirm dialog's rows: number and points. */
class confirmItemAdapter(private val context: Context, private val list: ArrayList<NumberResponse.Data>) :
    RecyclerView.Adapter<confirmItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val first: TextView = view.findViewById(R.id.confirm_first)
        val second: TextView = view.findViewById(R.id.confirm_second)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_confirm_item, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.first.text = list[position].number
        holder.second.text = list[position].amount
    }
}
