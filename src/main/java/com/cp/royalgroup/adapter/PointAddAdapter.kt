/*
 * Displays the openAnk, closePatti and point of each sangam row and reports cancel taps to its
 * listener, which owns the removal. add swaps in the list and redraws all rows.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.PointResponse

/** The sangam rows entered so far, each with a control that asks to remove it. */
class PointAddAdapter(private val context: Context, private val listener: PointCancelInter) :
    RecyclerView.Adapter<PointAddAdapter.ViewHolder>() {
    private var list = ArrayList<PointResponse>()

    interface PointCancelInter {
        // position is the row's index in the list given to add, at the time of the tap.
        fun onCancelPoint(position: Int)
    }

    fun add(list: ArrayList<PointResponse>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val open: TextView = view.findViewById(R.id.point_open)
        val close: TextView = view.findViewById(R.id.point_close)
        val point: TextView = view.findViewById(R.id.point_value)
        val cancel: TextView = view.findViewById(R.id.point_cancel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_point_add, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.open.text = list[position].openAnk
        holder.close.text = list[position].closePatti
        holder.point.text = list[position].point
        holder.cancel.setOnClickListener {
            // The position is read at tap time, not captured at bind, so after earlier rows are
            // removed the index still points at this row. A NO_POSITION result, for a row being
            // removed or not yet laid out, sends nothing.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) listener.onCancelPoint(current)
        }
    }
}
