// Stand-in for the base SDK's preferences, kept in the app's SharedPreferences.
package com.core.base.prefs

import android.content.Context
import com.cootek.business.bbase

class PrefsManager private constructor() {
    private val prefs get() = bbase.app().getSharedPreferences("base_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    companion object {
        private val instance = PrefsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
