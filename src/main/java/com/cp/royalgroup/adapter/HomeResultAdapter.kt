/*
 * Shows each market's name, result, times and session state, and turns a tap into the bid screen
 * for whichever session the status names. add swaps in the whole list and redraws every row.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.activity.HomeViewDetailActivity
import com.cp.royalgroup.activity.HomeViewDetailCloseActivity
import com.cp.royalgroup.pojo.HomeResultListResponse
import com.emizen.chomp.session.SessionManager

/** The dashboard's markets; a tap opens the bid menu of the session still taking bids. */
class HomeResultAdapter(private val context: Context, val sessionManager: SessionManager) :
    RecyclerView.Adapter<HomeResultAdapter.ViewHolder>() {
    private var list = ArrayList<HomeResultListResponse.Data>()

    /**
     * Keeps the caller's list object, not a copy.
     */
    fun add(list: ArrayList<HomeResultListResponse.Data>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.home_name)
        val result: TextView = view.findViewById(R.id.home_result)
        val time: TextView = view.findViewById(R.id.home_time)
        val state: TextView = view.findViewById(R.id.home_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_home_result, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        holder.result.text = item.result
        holder.time.text = "Open ${item.open_time}   Close ${item.close_time}"
        // "open" and "close" get their own labels; any other status reads "Closed".
        holder.state.text = when (item.status) {
            "open" -> "Betting open"
            "close" -> "Close session open"
            else -> "Closed"
        }
        // Red only for the exact status "closed"; every other value, including an unknown one, is
        // green.
        holder.state.setTextColor(ContextCompat.getColor(context, if (item.status == "closed") R.color.red else R.color.green))
        holder.itemView.setOnClickListener {
            // Only "open" and "close" rows react: the first opens HomeViewDetailActivity, the
            // second HomeViewDetailCloseActivity, and any other status ignores the tap.
            when (item.status) {
                "open" -> open(HomeViewDetailActivity::class.java, "Open", item)
                "close" -> open(HomeViewDetailCloseActivity::class.java, "Close", item)
            }
        }
    }

    /**
     * Passes the market id, the session label "Open" or "Close" and the market name as the extras
     * ID, type and name.
     */
    private fun open(screen: Class<*>, type: String, item: HomeResultListResponse.Data) {
        context.startActivity(
            Intent(context, screen).putExtra("ID", item.id).putExtra("type", type).putExtra("name", item.name)
        )
    }
}
