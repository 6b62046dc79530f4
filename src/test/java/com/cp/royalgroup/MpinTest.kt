/*
 * Exercises the MPIN screen reached from the dashboard's navigation. A matching four-digit pair
 * shows a success dialog, finishes the screen and is saved on user "1" in the stub store. Empty,
 * short or mismatched entries only show toasts.
 */
package com.cp.royalgroup

import androidx.lifecycle.ViewModelProvider
import com.cp.royalgroup.activity.MpinActivity
import com.cp.royalgroup.model.BaseModelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MPIN screen checks the two entries and saves the MPIN for the signed-in user. */
class MpinTest : AppTest() {
    private fun openMpin(): MpinActivity {
        val dashboard = signIn()
        dashboard.binding.customNav.Mpin.performClick()
        return follow(dashboard, MpinActivity::class.java)
    }

    private fun MpinActivity.submit(pin: String, again: String) {
        binding.Mpin.setText(pin)
        binding.ReMpin.setText(again)
        binding.MpinSubmit.performClick()
    }

    /**
     * Reads the MPIN straight from the stub store, so the test checks what was saved rather than
     * what the screen shows.
     */
    private fun storedMpin() = stubStore.users.first { it.id == "1" }.mpin

    @Test
    fun setsTheMpin() {
        val screen = openMpin()
        screen.submit("4321", "4321")
        val done = awaitDialog()
        assertEquals("MPIN saved successfully", done.message())
        done.confirm()
        assertTrue(screen.isFinishing)
        assertEquals("4321", storedMpin())
    }

    @Test
    fun emptyShortOrMismatchedEntriesSendNothing() {
        val screen = openMpin()
        // The checks run in this order: empty first, then length 4, then whether the two entries
        // match.
        for ((pin, again, toast) in listOf(
            Triple("", "", "Please enter MPIN"),
            Triple("12", "12", "MPIN must be 4 digits"),
            Triple("1234", "1243", "MPIN and confirm MPIN not match"),
        )) {
            screen.submit(pin, again)
            assertEquals(toast, lastToast())
        }
        // The view model's MPIN live data was never set, so no save request was made and the
        // stored MPIN is still empty.
        assertNull(ViewModelProvider(screen)[BaseModelView::class.java].mpinMutableLiveData.value)
        assertEquals("", storedMpin())
    }
}
