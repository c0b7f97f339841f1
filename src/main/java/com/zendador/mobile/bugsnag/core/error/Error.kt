/*
 * Wraps a throwable's class name, message and stack trace as an Error, with the frame list for
 * serialization and a readable text form; the internal factory turns a throwable into a list of
 * Errors, one per cause-chain entry.
 */
package com.zendador.mobile.bugsnag.core.error

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.zendador.mobile.bugsnag.core.stack.Stackframe
import com.zendador.mobile.bugsnag.core.stack.Stacktrace
import unnamed.ConfigSettings
import unnamed.getCauseChain

/**
 * 抽象封装了 Bugsnag Error 的概念
 */
@Keep
class Error internal constructor(
        var errorClass: String,
        var errorMessage: String?,
        @Expose(serialize = false) private val trace: Stacktrace,
        var type: ErrorType = ErrorType.ANDROID
) {

    /**
     * Marked for serialization while trace is marked not to be, so serialized output carries the
     * frame list rather than the wrapper.
     */
    @Expose(serialize = true)
    val stacktrace: ArrayList<Stackframe> = trace.trace

    /**
     * 格式化为可视化文字
     */
    fun format(): String {
        return StringBuilder().apply {
            appendLine("Error类型: $errorClass")
            appendLine(errorMessage)
            appendLine()
            appendLine("Error堆栈信息：")
            append(trace.format())
        }.toString()
    }

    internal companion object ErrorFactory {
        fun fromThrowable(exc: Throwable, logger: ConfigSettings): List<Error> {
            // Order and count follow getCauseChain, and a null stackTrace falls back to an empty
            // array.
            return exc.getCauseChain().map {
                Error(it.javaClass.name, it.localizedMessage, Stacktrace(it.stackTrace
                        ?: arrayOf(), logger))
            }
        }
    }
}
