// Stand-in for the common library's preferences, kept in the app's SharedPreferences.
package com.common.lib.prefs

import android.content.Context
import com.cootek.business.bbase

class PreferenceStore private constructor() {
    private val prefs get() = bbase.app().getSharedPreferences("common_prefs", Context.MODE_PRIVATE)

    fun get(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    fun get(key: String, defValue: Int) = prefs.getInt(key, defValue)

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        private val instance = PreferenceStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
