/*
 * Lists transaction entries from a fixed list, showing date, remark and the amount text as
 * received. The amount is also parsed to a number only to pick its colour from its sign.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.TransactionHistoryResponse

/** The user's transactions; credits show green, debits red. */
class TransactionHistoryAdapter(private val context: Context, private val list: ArrayList<TransactionHistoryResponse.Value>) :
    RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.transaction_date)
        val remark: TextView = view.findViewById(R.id.transaction_remark)
        val amount: TextView = view.findViewById(R.id.transaction_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_transaction, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // A null or unparseable amount becomes 0.0 and so shows black; for example "-150" parses
        // to -150.0 and turns red, while "250" turns green.
        val amount = item.amount?.toDoubleOrNull() ?: 0.0
        holder.date.text = item.date
        holder.remark.text = item.remark
        // The original string is shown rather than the parsed number, so "250.50" keeps its
        // trailing zero.
        holder.amount.text = item.amount
        holder.amount.setTextColor(ContextCompat.getColor(context, when {
            amount > 0 -> R.color.green
            amount < 0 -> R.color.red
            else -> R.color.black
        }))
    }
}
