/*
 * Sends debug messages to Logcat; JvmStatic lets Java callers call it statically.
 */
package com.simple.stylish.quick.digit.calculator.h

import android.util.Log

object AppLogger {

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
