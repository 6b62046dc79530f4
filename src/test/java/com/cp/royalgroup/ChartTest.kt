/*
 * Tests that picking a market in the jodi or panel chart list opens ChartActivity with that
 * market's weeks. The chart helper signs in, opens the list from the drawer, clicks the market's
 * row once it is laid out and follows the click into ChartActivity. week reads one chart row back
 * as its date range followed by each day's text.
 */
package com.cp.royalgroup

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.activity.ChartActivity
import com.cp.royalgroup.activity.DashBoardActivity
import com.cp.royalgroup.activity.JodiChartActivity
import com.cp.royalgroup.activity.PannelChartActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The jodi and panel charts open a market's stored results, a row a week. */
class ChartTest : AppTest() {
    private fun <T : Activity> chart(cls: Class<T>, entry: (DashBoardActivity) -> View, list: (T) -> RecyclerView, market: Int): ChartActivity {
        val dashboard = signIn()
        entry(dashboard).performClick()
        val markets = follow(dashboard, cls)
        // Waiting for the view holder, not just the adapter count, makes sure the row is laid out
        // before it is clicked.
        waitFor { list(markets).findViewHolderForAdapterPosition(market) != null }
        list(markets).findViewHolderForAdapterPosition(market)!!.itemView.performClick()
        val chart = follow(markets, ChartActivity::class.java)
        // Waits until the row at position 1 is bound, so at least two weeks are on screen before
        // any row is read.
        waitFor { chart.binding.ChartRecycle.findViewHolderForAdapterPosition(1) != null }
        return chart
    }

    private fun ChartActivity.week(i: Int): List<String> {
        val row = binding.ChartRecycle.findViewHolderForAdapterPosition(i)!!.itemView
        val days = row.findViewById<LinearLayout>(R.id.chart_days)
        return listOf(row.findViewById<TextView>(R.id.chart_week).text.toString()) +
            (0 until days.childCount).map { (days.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun jodiChartShowsEachDaysJodi() {
        val chart = chart(JodiChartActivity::class.java, { it.binding.customNav.JodiChart }, { it.binding.JodiPannaRecycle }, 0)
        assertEquals("MORNING STAR", chart.binding.txtTitle.text.toString())
        assertEquals(2, chart.binding.ChartRecycle.adapter!!.itemCount)
        assertEquals(listOf("01-06-2026 to 07-06-2026", "55", "07", "73", "43", "29", "69"), chart.week(0))
        assertEquals(listOf("08-06-2026 to 14-06-2026", "01", "20", "46", "22", "17", "10"), chart.week(1))
    }

    @Test
    fun panelChartShowsEachDaysPannasAndJodi() {
        val chart = chart(PannelChartActivity::class.java, { it.binding.customNav.PannelChart }, { it.binding.PannelChartRecycle }, 1)
        assertEquals("DAY KING", chart.binding.txtTitle.text.toString())
        // Each day's cell shows the open panna, jodi and close panna on three lines, so
        // "889-55-456" becomes "889\n55\n456".
        val days = "889-55-456 148-38-224 499-22-480 466-60-127 459-86-466 334-07-124".split(" ").map { it.replace('-', '\n') }
        assertEquals(listOf("01-06-2026 to 07-06-2026") + days, chart.week(0))
    }
}
