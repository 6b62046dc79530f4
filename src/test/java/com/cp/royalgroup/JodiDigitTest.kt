/*
 * Drives the jodi and triple panna entry screens from start to finish. Each test signs in, opens
 * the screen with a category, heading and list type, types points into rows, and submits through
 * the confirm dialog. It then checks the result dialog, that the screen finishes, and the balance
 * left. List type "0" shows a 100-row grid and "1" a 10-row horizontal list.
 */
package com.cp.royalgroup

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.activity.JodiDigitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jodi and panna bids through JodiDigitActivity. */
class JodiDigitTest : BidTest() {
    @Test
    fun placesAJodiBid() {
        signIn()
        val screen = bidScreen(JodiDigitActivity::class.java, "5", "Jodi digit", "0")
        val rows = screen.binding.singleDigitRecycle
        // Two rows get 15 and 25 points, so the total reads 15 + 25 = 40.
        rows.enter(5, "05", "15")
        rows.enter(9, "09", "25")
        assertEquals(100, rows.adapter!!.itemCount)
        assertTrue(rows.layoutManager is GridLayoutManager)
        assertEquals("Total = 40", screen.binding.totalSingleDigit.text.toString())

        screen.binding.SubmitButton.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("MORNING STAR - Open\nJodi digit", confirm.text(R.id.Heading_dialog))
        assertEquals("Total : 40", confirm.text(R.id.total_popup))
        val done = awaitDialog { confirm.press(R.id.Confitrm) }
        assertEquals("Bid placed successfully", done.message())
        done.confirm()
        assertTrue(screen.isFinishing)
        // The signed-in balance starts at 1000, so a 40-point bid leaves 960.
        assertPoints("960")
    }

    @Test
    fun triplePannaInOneRowAndShortPoints() {
        signIn()
        val screen = bidScreen(JodiDigitActivity::class.java, "4", "Triple panna", "1")
        val rows = screen.binding.singleDigitRecycle
        // 1500 points is more than the 1000 balance, so the submit below is refused.
        rows.enter(4, "555", "1500")
        assertEquals(10, rows.adapter!!.itemCount)
        assertEquals(RecyclerView.HORIZONTAL, (rows.layoutManager as LinearLayoutManager).orientation)
        assertFalse(rows.layoutManager is GridLayoutManager)

        screen.binding.SubmitButton.performClick()
        assertEquals("MORNING STAR - Open\nTriple panna", ShadowDialog.getLatestDialog().text(R.id.Heading_dialog))
        assertEquals("Insufficient points", awaitDialog { ShadowDialog.getLatestDialog().press(R.id.Confitrm) }.message())
        // The submit button stays visible after a refusal, so the same screen can try again.
        assertEquals(View.VISIBLE, screen.binding.SubmitButton.visibility)

        // Entering the same row again replaces its points, so the total is 100, not 1600. 1000 -
        // 100 leaves 900, which shows the refused bid took nothing.
        rows.enter(4, "555", "100")
        screen.binding.SubmitButton.performClick()
        awaitDialog { ShadowDialog.getLatestDialog().press(R.id.Confitrm) }.confirm()
        assertTrue(screen.isFinishing)
        assertPoints("900")
    }
}
