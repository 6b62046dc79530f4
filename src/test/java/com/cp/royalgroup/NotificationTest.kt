/*
 * Opens the notifications screen from the dashboard's navigation and checks its list. It expects
 * three notices with title, text and date, newest first. When the stub store holds none, an
 * empty-state view shows in place of the list.
 */
package com.cp.royalgroup

import android.view.View
import android.widget.TextView
import com.cp.royalgroup.activity.NotifactionActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The notifications screen lists the stand-in's notices, newest first. */
class NotificationTest : AppTest() {
    private fun openNotices(): NotifactionActivity {
        val dashboard = signIn()
        dashboard.binding.customNav.Notifaction.performClick()
        return follow(dashboard, NotifactionActivity::class.java)
    }

    @Test
    fun listsTheNoticesNewestFirst() {
        val list = openNotices().binding.notificationRecycle
        // Waiting for position 2 makes sure all three rows are bound before they are read.
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        val rows = (0..2).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.title, R.id.text, R.id.date).map { row.findViewById<TextView>(it).text.toString() }
        }
        // Only the newest row is checked in full; the other two are checked by title, "Holiday"
        // then "Welcome".
        assertEquals(listOf("New market", "NEW MARKET opens at 15:30 and closes at 17:30.", "2026-06-14"), rows[0])
        assertEquals(listOf("Holiday", "Welcome"), rows.drop(1).map { it[0] })
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun showsTheEmptyStateWithoutNotices() {
        // Set before the screen opens, so its first load already sees no notices.
        stubStore.notices = emptyList()
        val screen = openNotices()
        waitFor { screen.binding.noNotification.visibility == View.VISIBLE }
        // The list is hidden, not merely empty, when there are no notices.
        assertEquals(View.GONE, screen.binding.notificationRecycle.visibility)
    }
}
