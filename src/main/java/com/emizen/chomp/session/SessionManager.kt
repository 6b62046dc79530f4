/*
 * Keeps the signed-in user and the backend's settings as string values in one private
 * SharedPreferences file named by PREF_NAME. Screens read and write single keys through the get
 * and set pair. createLoginSession writes the user's fields in one batch, and logout wipes the
 * whole file. Every write uses apply, so it reaches disk later, but a read right after already
 * sees the new in-memory value.
 */
package com.emizen.chomp.session

import android.content.Context
import android.content.SharedPreferences

/** The signed-in user and the backend's settings, kept in SharedPreferences. */
class SessionManager(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Gives null for a key that was never set or was set to null.
     */
    fun getValuesSession(key: String): String? = preferences.getString(key, null)

    fun setValuesSession(key: String, value: String?) {
        // Putting null removes the key, so later reads of it give null.
        preferences.edit().putString(key, value).apply()
    }

    /** The points balance is kept as KEY_point, which the screens show. */
    fun createLoginSession(fullname: String?, image: String?, mobile: String?, user_balance: String?,
                           user_id: String?, user_name: String?, token: String?) {
        preferences.edit()
            .putString(KEY_Full_Name, fullname)
            .putString(KEY_IMAGE, image)
            .putString(KEY_MOBILE, mobile)
            .putString(KEY_point, user_balance)
            .putString(KEY_USERID, user_id)
            .putString(KEY_USERNAME, user_name)
            .putString(KEY_TOKEN, token)
            .apply()
    }

    fun logout() {
        // Clears every key, the stored settings as well as the user's fields.
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREF_NAME = "session"
        const val KEY_PHONENUMBER = "phone_number"
        const val KEY_WHATSAPPNUMBER = "whatsapp_number"
        const val KEY_headerPhone = "header_phone"
        const val KEY_Option = "other"
        const val KEY_sidebar = "sidebar"
        const val KEY_Full_Name = "full_name"
        const val KEY_point = "point"
        const val KEY_USERID = "user_id"
        const val KEY_FCM = "fcm_token"
        const val KEY_IMAGE = "image"
        const val KEY_MOBILE = "mobile"
        const val KEY_USERNAME = "user_name"
        const val KEY_TOKEN = "token"
    }
}
