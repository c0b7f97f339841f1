/*
 * Sends a caught error to the error log under one fixed tag; the exception and the map of extra
 * key-value pairs are optional. The $default form follows Kotlin's default mask: bit 2 drops e to
 * null and bit 4 drops extra.
 */
package unnamed

import com.zendador.log.Luke

/**
 * Reports a fault that a page caught and lived past: the message and the exception go to the
 * error log under the tag "error_report".
 */
object ErrorReporter {
    private const val TAG = "error_report"

    /**
     * Thanks to the defaults, callers can pass only a message; a null e or extra is handed on as
     * null.
     */
    @JvmStatic
    fun report(msg: String, e: Throwable? = null, extra: Map<String, String>? = null) {
        Luke.error(TAG, msg, e, extra)
    }

    /** Java callers' form of [report] with its defaulted arguments left out. */
    @JvmStatic
    fun `report$default`(reporter: ErrorReporter, msg: String, e: Throwable?, extra: Map<String, String>?, mask: Int, marker: Any?) =
        reporter.report(msg, if (mask and 2 != 0) null else e, if (mask and 4 != 0) null else extra)
}
