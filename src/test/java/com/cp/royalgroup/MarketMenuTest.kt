/*
 * Checks that tapping a market row on the dashboard opens the open or close game menu, with the
 * market's id, session type and name as extras. A game button on that menu passes these on along
 * with its category, heading and list type. Row 0 is an open market, row 1 a close session, and
 * row 2 a closed market that opens nothing.
 */
package com.cp.royalgroup

import android.widget.TextView
import com.cp.royalgroup.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A market row opens the game menu of its session, and a game button its entry screen. */
class MarketMenuTest : AppTest() {
    /**
     * Lazy, so sign-in happens on first use. JUnit makes a new instance per test, so each test
     * signs in once.
     */
    private val d by lazy { signIn() }

    /**
     * The holder stays null until the row is bound after the list data arrives, so it waits first.
     */
    private fun row(i: Int): android.view.View {
        val list = d.binding.recycleHomeResult
        waitFor { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun extras(a: android.app.Activity, vararg keys: String) = keys.map { a.intent.getStringExtra(it) }

    @Test
    fun anOpenMarketLeadsToAGameEntryScreen() {
        row(0).performClick()
        val menu = follow(d, HomeViewDetailActivity::class.java)
        assertEquals(listOf("1", "Open", "MORNING STAR"), extras(menu, "ID", "type", "name"))
        assertEquals("MORNING STAR-Open\n Point :1000", menu.binding.topToolbar.toolbarTitle.text.toString())
        // Jodi digit passes CatID 5 and list type "0", the values the jodi test uses for its
        // 100-row grid.
        menu.binding.JodiDigit.performClick()
        val entry = follow(menu, JodiDigitActivity::class.java)
        assertEquals(listOf("1", "Open", "MORNING STAR", "5", "Jodi digit", "0"),
            extras(entry, "ID", "type", "name", "CatID", "Heading", "listType"))
    }

    @Test
    fun closeSessionOpensTheCloseMenuAndAClosedMarketNothing() {
        row(1).performClick()
        val menu = follow(d, HomeViewDetailCloseActivity::class.java)
        assertEquals("DAY KING-Close\n Point :1000", menu.binding.topToolbar.toolbarTitle.text.toString())
        // Triple panna uses the same entry screen with CatID 4 and list type "1".
        menu.binding.TripplePanna.performClick()
        val entry = follow(menu, JodiDigitActivity::class.java)
        assertEquals(listOf("2", "Close", "DAY KING", "4", "1"), extras(entry, "ID", "type", "name", "CatID", "listType"))

        val closed = row(2)
        assertEquals("Closed", closed.findViewById<TextView>(R.id.home_state).text.toString())
        closed.performClick()
        // No activity was started, so a closed row ignores clicks.
        assertNull(shadowOf(d).nextStartedActivity)
    }
}
