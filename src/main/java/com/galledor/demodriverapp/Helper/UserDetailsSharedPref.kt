/*
 * Wraps a private SharedPreferences file named "prefs" that holds a login flag and keyed strings,
 * booleans, ints and image URIs. Every write goes through commit(), which writes synchronously.
 * getInstance returns a shared instance, but the constructor is public as well. Every instance
 * reads the same file, so a value saved through one instance is visible to the others. logout and
 * clearAllEntries both erase the whole file, including the login flag.
 */
package com.galledor.demodriverapp.Helper

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

class UserDetailsSharedPref(context: Context) {
    private var someValue: Boolean = false
    var pref: SharedPreferences =  context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private lateinit var editor: SharedPreferences.Editor

    fun createLoginSession()
    {
        editor = pref.edit()
        editor.putBoolean(IS_LOGIN, true)
        editor.commit()
    }

    fun isLoggedIn (): Boolean
    {
        // A missing key reads as false, so an empty file counts as logged out.
        return pref.getBoolean(IS_LOGIN, false)
    }

    fun logout()
    {
        editor = pref.edit()
        editor.clear()
        editor.commit()
    }

    fun saveString(key: String?, value: String?) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(key, value).commit()
    }

    fun getString(Key: String?): String? {
        return pref.getString(Key,null)
    }

    fun saveBoolean(key: String?, value: Boolean?) {
        val editor: SharedPreferences.Editor = pref.edit()
        // A null value throws NullPointerException at value!! before anything is written.
        editor.putBoolean(key, value!!).commit()
    }

    fun getBoolean(Key: String?): Boolean {
        return pref.getBoolean(Key,false)
    }

    fun getServiceId(key: String?): Int {
        // Returns 0 for a key that was never saved.
        return pref.getInt(key,0)
    }

    fun saveServiceId(key: String?, value: Int) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putInt(key, value).commit()
    }

    fun saveId(key: String?, value: String?) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(key, value).commit()
    }

    fun saveStringImage(key: String?, value: Uri?) {
        // A null Uri is stored as the text "null", because toString on a null receiver returns
        // that text.
        pref.edit().putString(key, value.toString()).commit()
    }

    fun getStringImage(Key: String?): String? {
        return pref.getString(Key,null)
    }

    fun clearAllEntries(): Boolean {
        return pref.edit().clear().commit()
    }

    companion object {
        const val TAG = "Utils"
        const val PREFS = "prefs"

        private const val IS_LOGIN = "IsLoggedIn"
        private var instance: UserDetailsSharedPref? = null
        /**
         * Calls after the first ignore their context and return the object built on the first
         * call.
         */
        fun getInstance(context: Context): UserDetailsSharedPref? {
            if (instance == null) {
                instance = UserDetailsSharedPref(context)
            }
            return instance
        }
    }
}
