package com.cp.royalgroup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cp.royalgroup.activity.DashBoardActivity
import com.cp.royalgroup.activity.LoginActivity
import com.emizen.chomp.session.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub
import stubs.Store

/** Runs the app under Robolectric against the backend stand-in, reloaded from its data file for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A fresh SessionManager on each read. All instances share the app's preferences, so what the
     * screens write shows at once.
     */
    val session get() = SessionManager(RuntimeEnvironment.getApplication())

    /** The stand-in's state, for what no screen reads back or can change. */
    val stubStore get() = BackendStub::class.java.getDeclaredField("store").apply { isAccessible = true }.get(BackendStub) as Store

    @Before
    fun startBackend() {
        BackendStub.start()
        // Reloading the data for each test keeps one test's bids and cancels out of the next.
        BackendStub.reset()
    }

    /** Idles the main looper until [done]; the backend's answers arrive from OkHttp's thread. */
    fun waitFor(done: () -> Boolean) {
        // The 10 s cap makes a stuck condition fail with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idle first so posted callbacks run before done() is checked. The sleep gives
            // OkHttp's thread time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so requests made in onResume
     * have begun.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the activity that [from] started last. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // nextStartedActivity consumes the intent; a second call returns the next one, or null.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return open(cls, started)
    }

    /** The first SweetAlertDialog shown once [action] has run (it may open while [action] idles the looper). */
    fun awaitDialog(action: () -> Unit = {}): SweetAlertDialog {
        // Counting the dialogs first keeps an older SweetAlertDialog from being returned.
        val before = ShadowDialog.getShownDialogs().size
        action()
        waitFor { ShadowDialog.getShownDialogs().drop(before).any { it is SweetAlertDialog } }
        return ShadowDialog.getShownDialogs().drop(before).first { it is SweetAlertDialog } as SweetAlertDialog
    }

    fun SweetAlertDialog.message(): String =
        findViewById<android.widget.TextView>(cn.pedant.SweetAlert.R.id.content_text).text.toString()

    fun Dialog.press(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun SweetAlertDialog.confirm() = press(cn.pedant.SweetAlert.R.id.confirm_button)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Logs in through LoginActivity, confirms the success dialog and opens the dashboard. */
    fun signIn(user: String = "demo", password: String = "demo123"): DashBoardActivity {
        val login = open(LoginActivity::class.java)
        login.binding.LoginUserName.setText(user)
        login.binding.LoginPassword.setText(password)
        login.binding.loginButton.performClick()
        awaitDialog().confirm()
        return follow(login, DashBoardActivity::class.java)
    }
}
