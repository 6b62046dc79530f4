/*
 * Walks the forgot-password path. A user name and mobile number that match a user lead, after a
 * confirm dialog, to the reset screen with the user name as an extra. A matching new password pair
 * replaces the old password, which login then refuses. The second test shows that each incomplete
 * or unknown entry is stopped without changing the password.
 */
package com.cp.royalgroup

import android.content.Intent
import com.cp.royalgroup.activity.ForgotPasswordActivity
import com.cp.royalgroup.activity.LoginActivity
import com.cp.royalgroup.activity.ResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Forgot password, then a new password. */
class PasswordResetTest : AppTest() {
    /**
     * Opens a fresh login screen on each call and returns the resulting dialog's message, so old
     * and new passwords can be tried one after the other.
     */
    private fun tryLogin(password: String): String {
        val login = open(LoginActivity::class.java)
        login.binding.LoginUserName.setText("demo")
        login.binding.LoginPassword.setText(password)
        login.binding.loginButton.performClick()
        return awaitDialog().message()
    }

    @Test
    fun resetsThePasswordAndLogsInWithTheNewOne() {
        val login = open(LoginActivity::class.java)
        login.binding.txtForgotPassword.performClick()
        val forgot = follow(login, ForgotPasswordActivity::class.java)
        forgot.binding.ForgotUserName.setText("demo")
        forgot.binding.ForgotMobile.setText("9876543210")
        forgot.binding.ForgotSubmit.performClick()
        // Confirming the match dialog is what starts the reset screen.
        awaitDialog().confirm()
        val reset = follow(forgot, ResetPasswordActivity::class.java)
        assertEquals("demo", reset.intent.getStringExtra("username"))
        reset.binding.ResetPassword.setText("fresh1")
        reset.binding.ResetRePassword.setText("fresh1")
        reset.binding.ResetSubmit.performClick()
        val done = awaitDialog()
        assertEquals("Password changed successfully", done.message())
        done.confirm()
        follow(reset, LoginActivity::class.java)
        // The old password now fails and the new one succeeds.
        assertEquals("Wrong user name or password", tryLogin("demo123"))
        assertEquals("Login successful", tryLogin("fresh1"))
    }

    @Test
    fun incompleteOrUnknownEntriesAreRefused() {
        val forgot = open(ForgotPasswordActivity::class.java).binding
        // Fields are checked in order, name before mobile number, and each gap gives a toast.
        forgot.ForgotSubmit.performClick()
        assertEquals("Please enter full name", lastToast())
        forgot.ForgotUserName.setText("demo")
        forgot.ForgotSubmit.performClick()
        assertEquals("Please enter mobile number", lastToast())
        // This number does not belong to demo, so the lookup fails with a dialog rather than a
        // toast.
        forgot.ForgotMobile.setText("9123456780")
        forgot.ForgotSubmit.performClick()
        assertEquals("No user has this user name and mobile number", awaitDialog().message())

        // Opened directly with the username extra, as the forgot screen passes it.
        val reset = open(ResetPasswordActivity::class.java, Intent().putExtra("username", "demo"))
        val b = reset.binding
        fun tap(toast: String) {
            b.ResetSubmit.performClick()
            assertEquals(toast, lastToast())
        }
        tap("Please enter password")
        b.ResetPassword.setText("fresh1")
        tap("Please enter re password")
        b.ResetRePassword.setText("fresh2")
        tap("Password and confirm password not match")
        // The mismatched reset sent nothing, so the original password still logs in.
        assertEquals("Login successful", tryLogin("demo123"))
        // Two dialogs in all: the unknown user and this login. All reset checks were toasts.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
