/*
 * Keeps one frame's method, file and line, and prints it as a stack-trace line.
 */
package com.zendador.mobile.bugsnag.core.stack

import androidx.annotation.Keep

/**
 * One frame of a stack trace.
 */
@Keep
class Stackframe(
    var method: String,
    var file: String?,
    var lineNumber: Int
) {
    /**
     * A null file prints as Unknown Source, e.g. at Foo.bar(Unknown Source:12).
     */
    fun format(): String = "at $method(${file ?: "Unknown Source"}:$lineNumber)"
}
