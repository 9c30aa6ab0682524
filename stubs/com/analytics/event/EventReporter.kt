// Stand-in for the analytics library: hands each event to UsageRecorder.
package com.analytics.event

import com.core.base.UsageRecorder

object EventReporter {
    @JvmStatic
    fun report(name: String) = UsageRecorder.record(name)
}
