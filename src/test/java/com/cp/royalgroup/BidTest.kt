package com.cp.royalgroup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cp.royalgroup.activity.SingleDigitActivity
import com.emizen.chomp.session.SessionManager
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Shared steps of the bid screens' tests: MORNING STAR's bid screens, their rows and dialogs, the user's points. */
abstract class BidTest : AppTest() {
    /**
     * In the loaded data, ID 1 is MORNING STAR. A null Heading or listType is put as a null extra.
     */
    fun <T : Activity> bidScreen(cls: Class<T>, cat: String, heading: String? = null, listType: String? = null): T =
        open(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ID", "1").putExtra("type", "Open")
            .putExtra("name", "MORNING STAR").putExtra("CatID", cat).putExtra("Heading", heading).putExtra("listType", listType))

    /** Places a single digit bid on MORNING STAR through SingleDigitActivity and its dialogs. */
    fun placeBid(digit: Int, points: String) {
        val screen = bidScreen(SingleDigitActivity::class.java, "1")
        screen.binding.singleDigitRecycle.enter(digit, "$digit", points)
        screen.binding.SubmitButton.performClick()
        // Submit opens a plain Dialog; Confitrm places the bid, and then a SweetAlertDialog
        // reports it.
        awaitDialog { ShadowDialog.getLatestDialog().press(R.id.Confitrm) }.confirm()
    }

    fun RecyclerView.row(i: Int): RecyclerView.ViewHolder {
        waitFor { (adapter?.itemCount ?: 0) > i }
        // A row off screen has no holder until the list is scrolled and laid out again at
        // 1080x1920.
        findViewHolderForAdapterPosition(i)?.let { return it }
        scrollToPosition(i)
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!
    }

    /** Types [points] into the amount field of the row showing [number]. */
    fun RecyclerView.enter(i: Int, number: String, points: String) {
        val view = row(i).itemView
        // The row's number is checked before typing, so a reordered list fails here, not later.
        assertEquals(number, view.findViewById<TextView>(R.id.digit_number).text.toString())
        view.findViewById<EditText>(R.id.digit_amount).setText(points)
    }

    fun RecyclerView.ViewHolder.text(id: Int) = itemView.findViewById<TextView>(id).text.toString()

    fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun today(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** Lets the signed-in dashboard's 5 s settings poll run and checks the points it stores in the session. */
    fun assertPoints(expected: String) {
        // idleFor advances the clock 5 s so the poll fires. runCatching lets the assert below
        // report the value seen instead of "timed out".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        runCatching { waitFor { session.getValuesSession(SessionManager.KEY_point) == expected } }
        assertEquals(expected, session.getValuesSession(SessionManager.KEY_point))
    }
}

