/*
 * Shows that the profile screen loads the user's details from the backend. The edit screen starts
 * with the name filled in but the password blank. Saving there changes both: the profile shows the
 * new name when it returns to the front, and the new password logs in.
 */
package com.cp.royalgroup

import com.cp.royalgroup.activity.ProfileActivity
import com.cp.royalgroup.activity.ProfileActivityEdit
import com.emizen.chomp.session.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The profile shows the backend's values; the edit screen saves name and password. */
class ProfileTest : AppTest() {
    @Test
    fun editedNameShowsOnReturnAndEditedPasswordLogsIn() {
        val dashboard = signIn()
        dashboard.binding.customNav.profile.performClick()
        // The profile is built by hand from the started intent, keeping its controller so its
        // lifecycle can be driven below.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(ProfileActivity::class.java, started).setup()
        val profile = controller.get()
        // Details arrive after the screen opens, so the test waits for the name before reading the
        // other fields.
        waitFor { profile.binding.SignupFullName.text.toString() == "Demo Player" }
        with(profile.binding) {
            assertEquals(listOf("demo", "9876543210", "demo@example.com"),
                listOf(SignupUserName, SignupMobileNumber, SignupEmail).map { it.text.toString() })
            registerButton.performClick()
        }
        // Pausing and stopping mimics the profile going behind the edit screen.
        controller.pause().stop()

        val edit = follow(profile, ProfileActivityEdit::class.java)
        waitFor { edit.binding.SignupFullName.text.toString() == "Demo Player" }
        // The saved password is not shown; the field starts empty.
        assertEquals("", edit.binding.SignupPassword.text.toString())
        edit.binding.SignupFullName.setText("Demo King")
        edit.binding.SignupPassword.setText("king456")
        edit.binding.registerButton.performClick()
        val done = awaitDialog()
        assertEquals("Profile updated successfully", done.message())
        done.confirm()
        assertTrue(edit.isFinishing)

        // Restarting and resuming brings the profile back. The wait shows it reloads rather than
        // keeping the old name.
        controller.restart().resume()
        waitFor { profile.binding.SignupFullName.text.toString() == "Demo King" }
        // The email was not edited and stays as it was.
        assertEquals("demo@example.com", profile.binding.SignupEmail.text.toString())

        signIn("demo", "king456")
        // Logging in again with the new password puts the new name in the session.
        assertEquals("Demo King", session.getValuesSession(SessionManager.KEY_Full_Name))
    }
}
