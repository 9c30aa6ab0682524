// Stand-in for the GDPR consent SDK: it has no consent dialog to show on the main screen.
package com.cootek.privacywrapper

import android.content.Context

class GdprWrapper private constructor() {
    fun onEnterMainActivity() {}

    companion object {
        private val instance = GdprWrapper()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
