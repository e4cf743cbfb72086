/*
 * Stores and reads strings in the private "sportreview" preferences file.
 */
package com.brinofen.sportreview.util

import android.content.Context
import android.content.SharedPreferences

/** String values of the app's one preferences file; an absent key reads as "". */
class SharedPreferencesUtil private constructor(context: Context) {
    /**
     * The application context keeps the file independent of the caller's lifetime. Every wrapper
     * that getInstance creates works on the same file.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getIndex(key: String): String = preferences.getString(key, "") ?: ""

    fun setIndex(key: String, value: String) {
        // apply writes in the background, so a failed write is not reported to the caller.
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        const val NAME = "sportreview"

        fun getInstance(context: Context) = SharedPreferencesUtil(context)
    }
}
