/*
 * Converts a Java StackTraceElement array into Stackframe objects and can print them one frame per
 * line.
 */
package com.zendador.mobile.bugsnag.core.stack

import androidx.annotation.Keep
import unnamed.ConfigSettings

/**
 * The frames of a stack trace, at most 200 of them.
 */
@Keep
class Stacktrace(stacktrace: Array<StackTraceElement>, logger: ConfigSettings) {

    val trace: ArrayList<Stackframe> = ArrayList()

    init {
        // take keeps the first elements, which are the innermost calls, so any frames past the
        // limit are the outermost ones.
        stacktrace.take(STACKTRACE_TRIM_LENGTH).forEach {
            // A frame that fails to convert is logged and skipped, so one bad element does not
            // lose the rest.
            try {
                trace.add(Stackframe("${it.className}.${it.methodName}", it.fileName, it.lineNumber))
            } catch (e: Exception) {
                logger.log("Failed to serialize stacktrace", e)
            }
        }
    }

    /**
     * Frames are joined with newlines, with no trailing newline.
     */
    fun format(): String = trace.joinToString("\n") { it.format() }

    private companion object {
        const val STACKTRACE_TRIM_LENGTH = 200
    }
}
