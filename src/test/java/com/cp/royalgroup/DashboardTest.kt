/*
 * Tests the dashboard against the stub backend: the market list and welcome header, how the
 * setting answer is stored and switches parts of the screen, when settings are fetched again, and
 * what the drawer, popup menu and logout do. A settings fetch is detected by clearing the stored
 * phone number and waiting for it to come back. The drawer test clicks each entry and checks which
 * activity it started. Logout is checked twice, once cancelled from the popup and once confirmed
 * from the drawer.
 */
package com.cp.royalgroup

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cp.royalgroup.activity.*
import com.emizen.chomp.session.SessionManager as S
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import cn.pedant.SweetAlert.SweetAlertDialog
import java.time.Duration

/** The dashboard's markets, settings, drawer, popup and logout. */
class DashboardTest : AppTest() {
    /**
     * The dialog shown most recently, cast because the logout prompt is a SweetAlertDialog.
     */
    private fun asked() = ShadowDialog.getLatestDialog() as SweetAlertDialog
    private fun phone() = session.getValuesSession(S.KEY_PHONENUMBER)
    /** Lets the 5 s poll come due and draws once, which the drawer needs to finish sliding. */
    private fun later(d: DashBoardActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        d.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheMarketsAndWelcomesTheUser() {
        val d = signIn()
        val list = d.binding.recycleHomeResult
        val name = { i: Int -> list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.home_name)?.text?.toString() }
        waitFor { list.adapter!!.itemCount == 4 && name(2) != null && d.binding.headrTitledashboard.text.isNotEmpty() }
        assertEquals(listOf("MORNING STAR", "DAY KING", "NIGHT QUEEN"), (0..2).map(name))
        assertTrue(d.binding.headrTitledashboard.text.startsWith("Welcome : Demo Player"))
    }

    @Test
    fun settingsSwitchWhatTheScreenShowsAndArePolled() {
        // Seeds a session with 0 points and both switches off, so the 1000 shown in the header
        // below must come from the backend.
        session.createLoginSession("Demo Player", "", "", "0", "1", "demo", "")
        session.setValuesSession(S.KEY_sidebar, "off")
        session.setValuesSession(S.KEY_Option, "off")
        // Stops at start, before resume, so the checks below see the screen as built: an empty
        // header and all four parts hidden.
        val c = Robolectric.buildActivity(DashBoardActivity::class.java).create().start()
        val b = c.get().binding
        val header = b.headrTitledashboard
        val shown = { listOf(b.customNav.llMyTransaction, b.customNav.llMyhistory, b.contactHeader, b.ContactFooter).map { it.visibility } }
        assertEquals("", header.text.toString())
        assertEquals(List(4) { View.GONE }, shown())

        c.resume()
        waitFor { header.text.startsWith("Welcome : Demo Player") }
        assertTrue(header.text.endsWith("1000"))
        assertEquals(listOf("9800000001", "9800000002", "on", "on", "9800000003"),
            listOf(S.KEY_WHATSAPPNUMBER, S.KEY_PHONENUMBER, S.KEY_Option, S.KEY_sidebar, S.KEY_headerPhone).map { session.getValuesSession(it) })
        // Clearing the phone number and then restarting shows that settings are fetched again on
        // resume, because the value comes back.
        session.setValuesSession(S.KEY_PHONENUMBER, null)
        c.pause().stop().restart().resume()
        waitFor { phone() != null }
        assertEquals(List(4) { View.VISIBLE }, shown())
        assertEquals("9800000003", b.contactHeader.findViewById<TextView>(R.id.PhoneNumberTop2).text.toString())
        b.contactHeader.findViewById<View>(R.id.ContactCall).performClick()
        // The call button dials the KEY_PHONENUMBER value, not the header number shown above it.
        assertEquals(Intent.ACTION_DIAL to "tel:9800000002", shadowOf(c.get()).nextStartedActivity.let { it.action to "${it.data}" })
        b.ContactFooter.findViewById<View>(R.id.ContactWhatApp1).performClick()
        assertTrue("${shadowOf(c.get()).nextStartedActivity.data}".endsWith("phone=9800000001"))

        session.setValuesSession(S.KEY_PHONENUMBER, null)
        // After five idle seconds the poll fetches settings again.
        later(c.get())
        waitFor { phone() != null }
        session.setValuesSession(S.KEY_PHONENUMBER, null)
        // The refresh listener is read by reflection and called directly, because setting
        // isRefreshing alone does not notify it.
        b.SwipeRefresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(b.SwipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { phone() != null }
    }

    @Test
    fun drawerAndPopupOpenTheirScreensAndLogoutEndsTheSession() {
        val d = signIn()
        val nav = d.binding.customNav
        val next = { shadowOf(d).nextStartedActivity?.component?.className }
        // The toggle opens the drawer on the first click and closes it on the second.
        for (open in listOf(true, false)) {
            d.binding.toogleButton.performClick()
            later(d)
            assertEquals(open, d.binding.drawerlayout.isDrawerOpen(nav.root.parent as View))
        }
        val popup = { id: Int -> d.mypopupWindow.contentView.findViewById<View>(id) }
        // Each drawer row and popup item must start its own screen; next reads the activity
        // started last.
        mapOf(
            nav.profile to ProfileActivity::class, nav.Mpin to MpinActivity::class,
            nav.MyTransaction to TransactionHistory::class, nav.Notifaction to NotifactionActivity::class,
            nav.JodiChart to JodiChartActivity::class, nav.PannelChart to PannelChartActivity::class,
            nav.Myhistory to BalanceSheetActivity::class, popup(R.id.menu_profile) to ProfileActivity::class,
            popup(R.id.menu_history) to BalanceSheetActivity::class, popup(R.id.menu_transaction) to TransactionHistory::class
        ).forEach { (row, screen) -> row.performClick(); assertEquals(screen.java.name, next()) }

        popup(R.id.menu_logout).performClick()
        // Cancelling the logout prompt keeps the user id in the session.
        asked().press(cn.pedant.SweetAlert.R.id.cancel_button)
        assertEquals("1", session.getValuesSession(S.KEY_USERID))
        nav.Logout.performClick()
        assertEquals("You want to logout", asked().message())
        asked().confirm()
        // Confirming logout clears the session, starts LoginActivity and finishes the dashboard.
        assertNull(session.getValuesSession(S.KEY_USERID))
        assertEquals(LoginActivity::class.java.name, next())
        assertTrue(d.isFinishing)
    }
}
