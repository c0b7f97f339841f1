package com.youzan.mobile.growinganalytics

object TrackLog {
    private const val TAG = "yz_track"

    /**
     * Read on every call, so toggling AnalyticsAPI.isDebug takes effect at once.
     */
    private val isDebug get() = AnalyticsAPI.isDebug

    /**
     * Inline, so the block and its captured message are only evaluated in debug mode.
     */
    private inline fun log(block: () -> Unit) {
        if (isDebug) {
            block.invoke()
        }

    }

    /**
     * The message argument s is not printed, only the stack trace.
     */
    fun printStackTrace(e: Throwable, s: String? = null) {
        if (isDebug) {
            e.printStackTrace()
        }
    }

    fun d(s: String) {
        // Output is disabled; the message is discarded.
        if (isDebug) {
        }
    }

    fun i(s: String) {
        // Output is disabled; the message is discarded.
    }

    fun e(s: String, e: Throwable? = null) {
        // Output is disabled; the message is discarded.
        if (isDebug) {
        }
    }

    /**
     * The lambda variants build the message only when debug is on, but still print nothing.
     */
    fun i(message: () -> String) {
        log { message() }
    }

    fun d(message: () -> String) {
        log { message() }
    }

    fun e(message: () -> String, e: Throwable? = null) {
        log { message() }
    }
}
