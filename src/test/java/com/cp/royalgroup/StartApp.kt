/*
 * Starts the stub backend and finds the app's launcher activity through the package manager. It
 * brings that activity up under Robolectric, then prints the text of its visible views by walking
 * the view tree from the window's decor view.
 */
package com.cp.royalgroup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/**
 * The README's start command, not a test: starts the backend stand-in, opens the manifest's
 * MAIN/LAUNCHER activity under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        BackendStub.start()
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first activity the MAIN/LAUNCHER query returns.
        val launcher = app.packageManager.queryIntentActivities(main, 0)[0].activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>).setup().get()
        println("$launcher is showing (backend stand-in at ${app.getString(R.string.base_url)}):")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown) return
        // EditText is a TextView, so its branch must come first to print the hint and text. Blank
        // TextViews are skipped, and other non-group views print nothing.
        when (view) {
            is EditText -> println("  field [${view.hint}] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("  ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
