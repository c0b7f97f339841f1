/*
 * Pairs a thread's id, name and reporting flag with its Stacktrace. When Gson honours Expose, the
 * frame list is written to JSON and the Stacktrace wrapper is not. format prints a readable block.
 */
package com.zendador.mobile.bugsnag.core.thread

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.zendador.mobile.bugsnag.core.stack.Stackframe
import com.zendador.mobile.bugsnag.core.stack.Stacktrace

/**
 * A thread at the time of an event, with its stack.
 */
@Keep
class Thread(
    var id: Long,
    var name: String,
    var errorReportingThread: Boolean,
    @Expose(serialize = false) private val trace: Stacktrace
) {
    /**
     * This is the same list object as trace.trace, not a copy, so both always hold the same
     * frames.
     */
    @Expose(serialize = true)
    val stacktrace: ArrayList<Stackframe> = trace.trace

    fun format(): String = StringBuilder().apply {
        append("Thread: ").append(name).append(" (").append(id).append(")")
        // A star marks the reporting thread, e.g. Thread: main (2) *.
        if (errorReportingThread) append(" *")
        appendLine()
        append(trace.format())
    }.toString()
}
