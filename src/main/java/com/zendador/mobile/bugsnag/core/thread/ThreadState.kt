/*
 * Snapshots the stack of every thread in the given map when the policy allows it, wrapping each
 * stack in a Thread with a trimmed Stacktrace. By default the current thread and the map come from
 * the live JVM, but callers can pass their own.
 */
package com.zendador.mobile.bugsnag.core.thread

import com.zendador.mobile.bugsnag.core.stack.Stacktrace
import unnamed.ConfigSettings

/**
 * The threads an event carries, chosen by the send policy; the thread that reports the error
 * comes first.
 */
class ThreadState(
    logger: ConfigSettings,
    threadSendPolicy: ThreadSendPolicy,
    exc: Throwable?,
    unhandled: Boolean,
    currentThread: java.lang.Thread = java.lang.Thread.currentThread(),
    stackTraces: Map<java.lang.Thread, Array<StackTraceElement>> = java.lang.Thread.getAllStackTraces()
) {
    val threads: List<Thread>

    init {
        // ALWAYS records, UNHANDLED_ONLY records only when unhandled is true, and NEVER does not
        // record; e.g. UNHANDLED_ONLY with unhandled false gives an empty list.
        val record = threadSendPolicy == ThreadSendPolicy.ALWAYS
                || (threadSendPolicy == ThreadSendPolicy.UNHANDLED_ONLY && unhandled)
        threads = if (!record) {
            emptyList()
        } else {
            // The map is copied so that the override below leaves the caller's map untouched.
            val traces = HashMap(stackTraces)
            // The reporting thread shows the error's own stack when there is one.
            traces[currentThread] = exc?.stackTrace ?: currentThread.stackTrace
            // The key -1 sorts the current thread ahead of the others, whose ids are positive, and
            // the rest follow in ascending id; e.g. ids 5, 1 and a current thread 9 come out as 9,
            // 1, 5.
            traces.entries.sortedBy { if (it.key == currentThread) -1L else it.key.id }.map {
                Thread(it.key.id, it.key.name, it.key == currentThread, Stacktrace(it.value, logger))
            }
        }
    }
}
