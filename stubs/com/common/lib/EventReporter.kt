// Stand-in for the common library's analytics: hands each event to UsageRecorder.
package com.common.lib

import com.core.base.UsageRecorder

object EventReporter {
    fun report(path: String, value: String) = UsageRecorder.record(path, value)
}
