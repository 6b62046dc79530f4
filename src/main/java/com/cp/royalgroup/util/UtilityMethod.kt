/*
 * Static helpers the screens call through the companion: starting activities and outside intents,
 * showing an error dialog or a toast, and checking text fields. Nothing here holds state; each
 * helper works only on the context, activity or fields it is given.
 */
package com.cp.royalgroup.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.EditText
import android.widget.Toast
import cn.pedant.SweetAlert.SweetAlertDialog

class UtilityMethod {
    companion object {
        /** Opens the dialer with the number. */
        fun call(context: Context, activity: Activity, number: String) {
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }

        /** Opens a WhatsApp chat with the number. */
        fun sendMessage(context: Context, number: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number")))
        }

        fun goToNextClass(context: Context, cls: Class<*>) {
            context.startActivity(Intent(context, cls))
        }

        /** Starts cls with the back stack cleared. */
        fun goToNextClassWithNoHistory(context: Context, activity: Activity, cls: Class<*>) {
            // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set; the
            // started screen becomes the task's only activity.
            activity.startActivity(Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        fun error_alert(context: Context, message: String) {
            SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText("Oops...").setContentText(message).show()
        }

        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Text made only of whitespace counts as empty because it is trimmed first, so "  " gives
         * true.
         */
        fun isNullOrEmpty(editText: EditText): Boolean = editText.text.toString().trim().isEmpty()

        /**
         * Both sides are trimmed before comparing, so "abc " matches "abc".
         */
        fun isPasswordMatch(password: EditText, retyped: EditText): Boolean =
            password.text.toString().trim() == retyped.text.toString().trim()

        fun isValidEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
}
