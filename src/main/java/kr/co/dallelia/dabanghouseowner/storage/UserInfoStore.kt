/*
 * Keeps one TokenHolder in memory and persists it as JSON under a single key in the
 * "PREF_USER_INFO_V2" preferences file. The constructor loads it immediately, so data is always
 * set once an instance exists. Changes to data are not stored until saveUserInfo is called.
 * clearPreferences wipes the separate "PREF_USER_INFO" file, not the one that holds data.
 */
package kr.co.dallelia.dabanghouseowner.storage

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class UserInfoStore(private val context: Context) {
    private val prefName: String = "PREF_USER_INFO"
    private val prefNameV2: String = "PREF_USER_INFO_V2"
    private val keyUserInfo: String = "KEY_SAVE_USER_INFO"

    lateinit var data: TokenHolder

    init {
        loadUserInfo()
    }

    private fun clearNotifications() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        // Field names are written in lowercase with dashes, for example accessToken becomes
        // "access-token". Load and save both use this method, so stored keys stay consistent.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
        builder.serializeNulls()
        return builder.create()
    }

    private fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(prefNameV2, Context.MODE_PRIVATE)
    }

    private fun resetUserInfo() {
        data = TokenHolder()
    }

    private fun loadUserInfo() {
        val pref = getPreferences()
        val content = pref.getString(keyUserInfo, null)

        if (content != null) {
            val gson = createGson()
            // If parsing returns null, or nothing is stored, execution falls through to a fresh
            // TokenHolder.
            val tokenHolder = gson.fromJson(content, TokenHolder::class.java)
            if (tokenHolder != null) {
                data = tokenHolder
                return
            }
        }

        resetUserInfo()
    }

    fun clearPreferences() {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun logout() {
        resetUserInfo()
        // Saving the fresh holder makes the next load return defaults rather than the previous
        // user's data.
        saveUserInfo()
        // Removes every notification this app is showing.
        clearNotifications()
    }

    fun saveUserInfo() {
        val editor: SharedPreferences.Editor = getPreferences().edit()
        val gson: Gson = createGson()

        editor.putString(keyUserInfo, gson.toJson(data))
        editor.apply()
    }
}
