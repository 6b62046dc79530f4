/*
 * Shows one row per number with an editable points field, and keeps the backing list in step with
 * what the user types. addNumber swaps in a new list and redraws every row. onBindViewHolder fills
 * each row while the holder's binding flag is raised, so the text watcher skips those writes. Each
 * edit by the user stores the text in the matching item and hands the whole shared list to
 * SingleDigitInterface.onEnterNumber.
 */
package com.cp.royalgroup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.R
import com.cp.royalgroup.pojo.NumberResponse

/** The numbers of one category, each with a points field; every edit reports the whole list. */
class SingleDigitAdapter(private val context: Context, private val listener: SingleDigitInterface) :
    RecyclerView.Adapter<SingleDigitAdapter.ViewHolder>() {
    private var list = ArrayList<NumberResponse.Data>()

    interface SingleDigitInterface {
        fun onEnterNumber(data: ArrayList<NumberResponse.Data>)
    }

    /**
     * The list is kept by reference, so amounts typed into the rows also change the caller's list,
     * and the listener receives that same object.
     */
    fun addNumber(list: ArrayList<NumberResponse.Data>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.digit_number)
        val amount: EditText = view.findViewById(R.id.digit_amount)
        var binding = false

        init {
            amount.doAfterTextChanged {
                // The position is read on each change, not captured at creation, because a
                // recycled holder serves a different item after every bind; NO_POSITION means the
                // holder has no current item, and indexing with it would fail.
                val position = bindingAdapterPosition
                if (!binding && position != RecyclerView.NO_POSITION) {
                    list[position].amount = it.toString()
                    listener.onEnterNumber(list)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_single_digit, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.number.text = list[position].number
        // Raising the flag around setText stops the watcher from treating the restored amount as a
        // user edit, which would otherwise call the listener on every scroll.
        holder.binding = true
        holder.amount.setText(list[position].amount)
        holder.binding = false
    }
}
