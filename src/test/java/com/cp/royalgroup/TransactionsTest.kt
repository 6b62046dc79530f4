/*
 * Checks the transaction history screen. It opens with the full period and lists each entry with
 * remark, date and amount. It shows deposit, withdrawal, booking, winning and balance totals for
 * the chosen period. pick sets the from date and then the to date through the screen's date
 * callback, with isSelectedPicker choosing which, then submits; a refresh reloads the list after a
 * new bid.
 */
package com.cp.royalgroup

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cp.royalgroup.activity.TransactionHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The transactions screen lists a period's entries with its totals and balance. */
class TransactionsTest : BidTest() {
    private fun TransactionHistory.pick(from: LocalDate, to: LocalDate) {
        isSelectedPicker = 1
        // Months go in zero-based, as a date picker reports them, so June is passed as 5.
        onDateSet(null, from.year, from.monthValue - 1, from.dayOfMonth)
        isSelectedPicker = 2
        onDateSet(null, to.year, to.monthValue - 1, to.dayOfMonth)
        binding.ButtonSubmit.performClick()
    }

    private fun TransactionHistory.totals() = with(binding) {
        // The last value is the period label, for example "start to today" before any dates are
        // picked.
        listOf(deposite, withdrawal, booking, winning, balanceValue, dateto).map { it.text.toString() }
    }

    private fun TransactionHistory.row(i: Int) = binding.transactionHistoryRecycle.findViewHolderForAdapterPosition(i)!!
        .itemView.let { v -> listOf(R.id.transaction_remark, R.id.transaction_date, R.id.transaction_amount).map { v.findViewById<TextView>(it).text.toString() } }

    @Test
    fun aBidShowsAsADebitInItsPeriod() {
        val dashboard = signIn()
        dashboard.binding.customNav.MyTransaction.performClick()
        val screen = follow(dashboard, TransactionHistory::class.java)
        val list = screen.binding.transactionHistoryRecycle
        waitFor { list.adapter?.itemCount == 1 }
        // At first there is one deposit of 1000, so the balance is 1000.
        assertEquals(listOf("1000", "0", "0", "0", "1000", "start to today"), screen.totals())

        // Bids 50 points on row 0. The refresh listener is then read from the layout's private
        // field and called, as a pull gesture would.
        placeBid(0, "50")

        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(screen.binding.SwipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        val today = LocalDate.now()
        // Dates show day/month/year without leading zeros; day 2 of month 6 prints as "2/6".
        val day = "${today.dayOfMonth}/${today.monthValue}/${today.year}"
        // The newest entry, the bid, comes first with a negative amount.
        assertEquals(listOf("Bid MORNING STAR 0", day, "-50"), screen.row(0))

        screen.pick(today, today)
        waitFor { screen.binding.dateto.text.toString() == "$day to $day" }
        // Only the bid falls within today's range, so the deposit drops out.
        assertEquals(1, list.adapter!!.itemCount)
        // Booking is the bid's 50, while the balance, 1000 - 50 = 950, still counts entries from
        // before the period.
        assertEquals(listOf("0", "0", "50", "0", "950", "$day to $day"), screen.totals())
    }

    @Test
    fun aPeriodWithNothingShowsNoFound() {
        val dashboard = signIn()
        // The same screen is also reachable from the dashboard's popup menu.
        dashboard.mypopupWindow.contentView.findViewById<View>(R.id.menu_transaction).performClick()
        val screen = follow(dashboard, TransactionHistory::class.java)
        // Waits for the first load before picking a period.
        waitFor { screen.binding.transactionHistoryRecycle.adapter != null }
        screen.pick(LocalDate.of(2026, 6, 2), LocalDate.of(2026, 6, 30))
        waitFor { screen.binding.dateto.text.toString() == "2/6/2026 to 30/6/2026" }
        assertEquals(View.VISIBLE, screen.binding.noFound.visibility)
        assertEquals(View.GONE, screen.binding.transactionHistoryRecycle.visibility)
        // With no entries in the period all four totals are 0, while the balance stays 1000.
        assertEquals(listOf("0", "0", "0", "0", "1000"), screen.totals().take(5))
    }
}
