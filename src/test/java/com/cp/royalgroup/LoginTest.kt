/*
 * Covers the login screen. A good login shows a success dialog and stores the user's id, name,
 * points and option in the session. Once that dialog is confirmed, the dashboard starts with a
 * task-clearing flag and the login screen finishes. Missing fields are caught by toasts before any
 * request, and a wrong password by a dialog that leaves the session empty.
 */
package com.cp.royalgroup

import android.content.Intent
import com.cp.royalgroup.activity.DashBoardActivity
import com.cp.royalgroup.activity.LoginActivity
import com.emizen.chomp.session.SessionManager as S
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging in from the start screen. */
class LoginTest : AppTest() {
    @Test
    fun logsInAndOpensTheDashboard() {
        // Auto init is turned off first, so the check after opening proves the login screen turns
        // it back on.
        FirebaseMessaging.getInstance().isAutoInitEnabled = false
        val login = open(LoginActivity::class.java)
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled)
        login.binding.privacypolicy.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).nextStartedActivity.action)

        login.binding.LoginUserName.setText("demo")
        login.binding.LoginPassword.setText("demo123")
        login.binding.loginButton.performClick()
        val dialog = awaitDialog()
        assertEquals("Login successful", dialog.message())
        dialog.confirm()
        // FLAG_ACTIVITY_CLEAR_TASK makes the dashboard the root of a new task, so back does not
        // return to login.
        assertTrue(shadowOf(login).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(listOf("1", "Demo Player", "1000", "on"),
            listOf(S.KEY_USERID, S.KEY_Full_Name, S.KEY_point, S.KEY_Option).map { session.getValuesSession(it) })
        val dashboard = follow(login, DashBoardActivity::class.java)
        assertTrue(login.isFinishing)
        // The market list fills after the dashboard opens, hence the wait rather than a direct
        // count.
        waitFor { dashboard.binding.recycleHomeResult.adapter!!.itemCount > 0 }
    }

    @Test
    fun emptyFieldsSendNothingAndAWrongPasswordIsRefused() {
        val login = open(LoginActivity::class.java)
        val b = login.binding
        // The password is filled but the user name is empty, which shows the user name is checked
        // first.
        b.LoginPassword.setText("demo123")
        b.loginButton.performClick()
        assertEquals("Please enter user name", lastToast())
        b.LoginUserName.setText("demo")
        // A single space is treated as no password.
        b.LoginPassword.setText(" ")
        b.loginButton.performClick()
        assertEquals("Please enter password", lastToast())
        b.LoginPassword.setText("wrong")
        b.loginButton.performClick()
        assertEquals("Wrong user name or password", awaitDialog().message())
        // Only one dialog in total: the two validation failures showed toasts, never dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertNull(session.getValuesSession(S.KEY_USERID))
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }
}
