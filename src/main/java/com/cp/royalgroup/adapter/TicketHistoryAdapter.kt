/*
 * Lists ticket history entries from a list fixed at construction, one row each, showing name,
 * number, points, date and status. A cancel control appears only when the adapter was built with
 * cancelable set to true and the entry's status is exactly "active". A tap on it passes the
 * entry's id to TicketInterfacr.ticketCancel.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.TicketHistoryResponse

/** The user's tickets; active ones can be cancelled when the screen allows it. */
class TicketHistoryAdapter(
    private val context: Context,
    private val list: ArrayList<TicketHistoryResponse.Previously>,
    private val listener: TicketInterfacr,
    private val cancelable: Boolean
) : RecyclerView.Adapter<TicketHistoryAdapter.ViewHolder>() {

    interface TicketInterfacr {
        fun ticketCancel(ticketNumber: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.ticket_name)
        val number: TextView = view.findViewById(R.id.ticket_number)
        val point: TextView = view.findViewById(R.id.ticket_point)
        val date: TextView = view.findViewById(R.id.ticket_date)
        val status: TextView = view.findViewById(R.id.ticket_status)
        val cancel: TextView = view.findViewById(R.id.ticket_cancel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_ticket_history, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        holder.number.text = "Number: ${item.number}"
        holder.point.text = "Points: ${item.point}"
        holder.date.text = item.date
        holder.status.text = item.status
        // The check is case-sensitive, so "Active" or a null status hides the control. Visibility
        // is set on every bind because a recycled holder keeps the previous row's state.
        holder.cancel.visibility = if (cancelable && item.status == "active") View.VISIBLE else View.GONE
        // The listener is replaced on each bind and captures the current item, so a recycled row
        // reports the id of the entry it now shows; it is set even when the control is hidden.
        holder.cancel.setOnClickListener { listener.ticketCancel(item.id) }
    }
}
