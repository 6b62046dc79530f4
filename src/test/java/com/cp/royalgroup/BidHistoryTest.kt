/*
 * Tests that a placed bid shows in BalanceSheetActivity's history and can be cancelled only once.
 * Each test signs in against the stub backend and, where it needs a bid, places one through
 * BidTest's helpers. It then drives the row's cancel button and the SweetAlert dialogs that
 * follow, checking the row's status and the points balance stored in the session.
 */
package com.cp.royalgroup

import android.view.View
import com.cp.royalgroup.activity.BalanceSheetActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The bid history and cancelling a bid through BalanceSheetActivity. */
class BidHistoryTest : BidTest() {
    /**
     * Returns the confirmation dialog that the row's cancel button opens; awaitDialog waits until
     * it is shown.
     */
    private fun BalanceSheetActivity.cancel(i: Int) =
        awaitDialog { binding.ticketHistoryRecyclePrevious.row(i).itemView.findViewById<View>(R.id.ticket_cancel).performClick() }

    private fun BalanceSheetActivity.status(i: Int) = binding.ticketHistoryRecyclePrevious.row(i).text(R.id.ticket_status)

    @Test
    fun cancelsABidAndGetsThePointsBack() {
        val dashboard = signIn()
        placeBid(4, "40")
        // Starting from 1000 points, a 40 point bid leaves 960; the cancel below brings the
        // balance back to 1000.
        assertPoints("960")
        dashboard.binding.customNav.Myhistory.performClick()
        val history = follow(dashboard, BalanceSheetActivity::class.java)
        val row = history.binding.ticketHistoryRecyclePrevious.row(0)
        assertEquals(
            listOf("MORNING STAR", "Number: 4", "Points: 40", today("yyyy-MM-dd"), "active"),
            listOf(R.id.ticket_name, R.id.ticket_number, R.id.ticket_point, R.id.ticket_date, R.id.ticket_status).map { row.text(it) })

        val ask = history.cancel(0)
        assertEquals("You want to cancel", ask.message())
        val done = awaitDialog { ask.confirm() }
        assertEquals("Bid cancelled, 40 points returned to your balance", done.message())
        done.confirm()
        waitFor { history.status(0) == "cancelled" }
        assertEquals(View.GONE, history.binding.ticketHistoryRecyclePrevious.row(0).itemView.findViewById<View>(R.id.ticket_cancel).visibility)
        assertPoints("1000")
    }

    @Test
    fun emptyHistory() {
        signIn("ravi", "ravi123")
        val history = open(BalanceSheetActivity::class.java)
        waitFor { history.binding.noticketprevious.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.ticketHistoryRecyclePrevious.visibility)
    }

    @Test
    fun refusedCancelShowsTheBackendsMessage() {
        signIn()
        placeBid(6, "10")
        val first = open(BalanceSheetActivity::class.java)
        // This second screen loads the history before the cancel, so its row still shows active
        // and its cancel button can still be pressed.
        val stale = open(BalanceSheetActivity::class.java)
        val ask = first.cancel(0)
        awaitDialog { ask.confirm() }.confirm()
        waitFor { first.status(0) == "cancelled" }

        val askAgain = stale.cancel(0)
        val refused = awaitDialog { askAgain.confirm() }
        assertEquals("This bid is already cancelled", refused.message())
        // The refused cancel leaves the stale row unchanged, and no points are returned a second
        // time.
        assertEquals("active", stale.status(0))
        assertPoints("1000")
    }
}
