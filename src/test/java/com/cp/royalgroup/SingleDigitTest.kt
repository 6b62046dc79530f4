/*
 * Places a single digit bid. Points typed into rows of the digit list add up to a total. Submit
 * opens a confirm dialog with heading, today's date, total and one line per row with points.
 * Confirming sends the bid and finishes the screen. The second test shows that the dialog's back
 * button and a bid over the balance both leave the balance untouched.
 */
package com.cp.royalgroup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.activity.SingleDigitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A single digit bid through SingleDigitActivity and its confirm dialog. */
class SingleDigitTest : BidTest() {
    @Test
    fun placesATwoNumberBid() {
        signIn()
        val screen = bidScreen(SingleDigitActivity::class.java, "1")
        val rows = screen.binding.singleDigitRecycle
        rows.enter(3, "3", "20")
        // A row with 0 points adds nothing and, as the confirm list shows, is left out: 20 + 0 +
        // 30 = 50.
        rows.enter(5, "5", "0")
        rows.enter(7, "7", "30")
        assertEquals("Total = 50", screen.binding.totalSingleDigit.text.toString())

        screen.binding.SubmitButton.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("MORNING STAR - Open\nSingle ANK", confirm.text(R.id.Heading_dialog))
        assertEquals(today("dd-MM-yyyy"), confirm.text(R.id.Heading_date))
        assertEquals("Total : 50", confirm.text(R.id.total_popup))
        val items = confirm.findViewById<RecyclerView>(R.id.recycleitem)
        // Only the two rows with points are listed, each as its digit then its points.
        assertEquals(listOf("3 20", "7 30"), (0..1).map { items.row(it).let { r -> r.text(R.id.confirm_first) + " " + r.text(R.id.confirm_second) } })
        val done = awaitDialog { confirm.press(R.id.Confitrm) }
        assertEquals("Bid placed successfully", done.message())
        done.confirm()
        assertTrue(screen.isFinishing)
        // 1000 - 50 leaves 950.
        assertPoints("950")
    }

    @Test
    fun backAndShortPoints() {
        signIn()
        val screen = bidScreen(SingleDigitActivity::class.java, "1")
        // 1001 is one more than the 1000 balance.
        screen.binding.singleDigitRecycle.enter(1, "1", "1001")
        screen.binding.SubmitButton.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // Back only closes the dialog; nothing is sent.
        confirm.press(R.id.Back)
        assertFalse(confirm.isShowing)

        screen.binding.SubmitButton.performClick()
        assertEquals("Insufficient points", awaitDialog { ShadowDialog.getLatestDialog().press(R.id.Confitrm) }.message())
        // After the refusal the submit button is visible and the screen stays open, so the points
        // can be changed and sent again.
        assertEquals(View.VISIBLE, screen.binding.SubmitButton.visibility)
        assertFalse(screen.isFinishing)
        assertPoints("1000")
    }
}
