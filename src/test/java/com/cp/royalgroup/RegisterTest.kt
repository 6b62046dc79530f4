/*
 * Covers registration. A complete form shows a success dialog that leads back to login, where the
 * new user can sign in and gets their full name in the session. The second test fills the form one
 * field at a time to show the order of checks, ending with a user name that is already taken.
 */
package com.cp.royalgroup

import com.cp.royalgroup.activity.LoginActivity
import com.cp.royalgroup.activity.RegisterActivity
import com.emizen.chomp.session.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Registering a new user. */
class RegisterTest : AppTest() {
    @Test
    fun registersAndTheNewUserLogsIn() {
        val login = open(LoginActivity::class.java)
        login.binding.txtRegister.performClick()
        val register = follow(login, RegisterActivity::class.java)
        with(register.binding) {
            SignupUserName.setText("asha")
            SignupPassword.setText("asha123")
            SignupReTypePassword.setText("asha123")
            SignupFullName.setText("Asha Rao")
            SignupMobileNumber.setText("9000000001")
            SignupEmail.setText("asha@example.com")
            registerButton.performClick()
        }
        val dialog = awaitDialog()
        assertEquals("Registration successful, you can now log in", dialog.message())
        dialog.confirm()
        follow(register, LoginActivity::class.java)
        // Signing in with the new credentials proves the account was created.
        signIn("asha", "asha123")
        assertEquals("Asha Rao", session.getValuesSession(SessionManager.KEY_Full_Name))
    }

    @Test
    fun checksFieldsInOrderAndRefusesATakenName() {
        val register = open(RegisterActivity::class.java)
        val b = register.binding
        // Each tap expects the toast for the first field that is still missing or wrong.
        fun tap(toast: String) {
            b.registerButton.performClick()
            assertEquals(toast, lastToast())
        }
        tap("Please enter user name")
        b.SignupUserName.setText("demo")
        tap("Please enter password")
        b.SignupPassword.setText("pw1")
        tap("Please enter re password")
        b.SignupReTypePassword.setText("pw2")
        tap("Password and confirm password not match")
        b.SignupReTypePassword.setText("pw1")
        tap("Please enter full name")
        b.SignupFullName.setText("Another Demo")
        tap("Please enter mobile number")
        // The mobile number is set together with a bad email, so the next failure is the email,
        // not the mobile number.
        b.SignupMobileNumber.setText("9000000001")
        // "demo@" has nothing after the @, so it fails the email check.
        b.SignupEmail.setText("demo@")
        tap("Please enter valid email")
        b.SignupEmail.setText("demo2@example.com")
        b.registerButton.performClick()
        // Every field now passes the screen's checks, and only the backend refuses, because the
        // name demo exists.
        assertEquals("The user name demo is already taken", awaitDialog().message())
        // One dialog in all; every earlier failure was a toast.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // The login link finishes the register screen.
        b.Logintxt.performClick()
        assertTrue(register.isFinishing)
    }
}
