// Stand-in for the analytics SDK: every event of the app and of the other stand-ins is written to
// the log here, under the tag UsageRecorder.
package com.core.base

import android.util.Log

object UsageRecorder {
    @JvmStatic
    @JvmOverloads
    fun record(path: String, value: String? = null) {
        Log.i("UsageRecorder", if (value == null) path else "$path=$value")
    }
}
