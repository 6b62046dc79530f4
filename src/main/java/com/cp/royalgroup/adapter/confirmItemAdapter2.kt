/*
 * Fills the same two-text confirmation rows from PointResponse items, borrowing
 * confirmItemAdapter's ViewHolder and row layout instead of defining its own.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.PointResponse

/** The sangam confirm dialog's rows: the pair as typed, and the points. */
class confirmItemAdapter2(private val context: Context, private val list: ArrayList<PointResponse>) :
    RecyclerView.Adapter<confirmItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        confirmItemAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_confirm_item, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: confirmItemAdapter.ViewHolder, position: Int) {
        // The first column joins openAnk and closePatti with " - ", so 5 and 123 show as "5 -
        // 123"; a null field is printed as the text "null" by the string template.
        holder.first.text = "${list[position].openAnk} - ${list[position].closePatti}"
        holder.second.text = list[position].point
    }
}
