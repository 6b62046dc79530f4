/*
 * Drives the half and full sangam screen. Each add enters an open value, a close value and points,
 * taps add, puts a row in the list and updates the total. Submit opens the confirm dialog, whose
 * confirm button sends the bid. Tests check totals, row text, refusals, row cancel, field errors
 * and the split checkbox, then the balance left from a start of 1000.
 */
package com.cp.royalgroup

import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.activity.HalfSangamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Half and full sangam bids through HalfSangamActivity. */
class SangamTest : BidTest() {
    private fun HalfSangamActivity.add(open: String, close: String, points: String) {
        binding.SinglAnkEdt.setText(open)
        binding.ClosePattiEdt.setText(close)
        binding.PointEdt.setText(points)
        binding.BtnAdd.performClick()
    }

    private fun HalfSangamActivity.submit(): android.app.Dialog {
        binding.ButtonSubmit.performClick()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Reads a row as "open - close" so truncated or swapped values can be compared in one string.
     */
    private fun RecyclerView.pair(i: Int) = row(i).let { it.text(R.id.point_open) + " - " + it.text(R.id.point_close) }

    private fun HalfSangamActivity.total() = binding.TotalAmountPoint.text.toString()

    @Test
    fun placesAHalfSangamBidWithARepeatedRow() {
        signIn()
        val screen = bidScreen(HalfSangamActivity::class.java, "6", "Half sangam")
        screen.add("5", "123", "10")
        screen.add("7", "456", "20")
        // The same numbers as the first add still make a third row, so rows are not merged: 10 +
        // 20 + 5 = 35.
        screen.add("5", "123", "5")
        // The fields are cleared after each add.
        assertEquals("", screen.binding.SinglAnkEdt.text.toString())
        assertEquals(3, screen.binding.PointRecycle.adapter!!.itemCount)
        assertEquals("Total : 35", screen.total())

        val confirm = screen.submit()
        assertEquals("MORNING STAR-Open\nHalf sangam", confirm.text(R.id.Heading_dialog))
        assertEquals(today("dd-MM-yyyy"), confirm.text(R.id.Heading_date))
        assertEquals("Total : 35", confirm.text(R.id.total_popup))
        assertEquals("5 - 123", confirm.findViewById<RecyclerView>(R.id.recycleitem).row(0).text(R.id.confirm_first))
        val done = awaitDialog { confirm.press(R.id.Confitrm) }
        assertEquals("Bid placed successfully", done.message())
        done.confirm()
        assertTrue(screen.isFinishing)
        // 1000 - 35 leaves 965.
        assertPoints("965")
    }

    @Test
    fun fullSangamRefusalCancelRowAndBid() {
        signIn()
        val screen = bidScreen(HalfSangamActivity::class.java, "6", "Full sangam")
        // "3210" has four digits and is kept as 321, as the refusal message below shows.
        screen.add("3210", "456", "10")
        screen.add("123", "4567", "20")
        assertEquals("Total : 30", screen.total())

        val refused = awaitDialog { screen.submit().press(R.id.Confitrm) }
        // The refusal names the first row as "321*456".
        assertEquals("321*456 is not a valid sangam", refused.message())
        // After the refusal the total shows no number until the rows change.
        assertEquals("Total : ", screen.total())
        refused.confirm()

        // Cancelling the refused row leaves only the 20-point row, and the total is counted again.
        screen.binding.PointRecycle.row(0).itemView.findViewById<android.view.View>(R.id.point_cancel).performClick()
        assertEquals(1, screen.binding.PointRecycle.adapter!!.itemCount)
        assertEquals("Total : 20", screen.total())
        awaitDialog { screen.submit().press(R.id.Confitrm) }.confirm()
        assertTrue(screen.isFinishing)
        // 1000 - 20 leaves 980.
        assertPoints("980")
    }

    @Test
    fun emptyFieldsAndSplit() {
        signIn()
        val screen = bidScreen(HalfSangamActivity::class.java, "6", "Half sangam")
        val b = screen.binding
        // Empty fields get an error in order, open then close then points. Nothing is added until
        // all three are filled.
        screen.add("", "", "")
        assertNotNull(b.SinglAnkEdt.error)
        screen.add("5", "", "")
        assertNotNull(b.ClosePattiEdt.error)
        screen.add("5", "123", "")
        assertNotNull(b.PointEdt.error)
        assertEquals(0, b.PointRecycle.adapter!!.itemCount)

        // In half sangam the open value is cut to one digit and the close value to three, so "57"
        // and "1234" give "5 - 123".
        screen.add("57", "1234", "10")
        assertEquals("5 - 123", b.PointRecycle.pair(0))
        assertEquals(android.view.View.VISIBLE, b.SplitCheckbox.visibility)
        // Clicking the split box clears the rows and, as the next add shows, swaps the sides:
        // "1234" and "56" give "123 - 5".
        b.SplitCheckbox.performClick()
        assertEquals(0, b.PointRecycle.adapter!!.itemCount)
        screen.add("1234", "56", "40")
        assertEquals("123 - 5", b.PointRecycle.pair(0))
        awaitDialog { screen.submit().press(R.id.Confitrm) }.confirm()
        assertTrue(screen.isFinishing)
        // Only the 40-point row remains after the clear, so 1000 - 40 leaves 960.
        assertPoints("960")
    }
}
