/*
 * Represents one error event built at construction time from a severity reason, metadata, config
 * settings, a thread send policy and an optional throwable. The metadata is copied at once, and
 * the throwable becomes the error list and the thread list in the init block. Fields marked
 * @Expose(serialize = false) are left out by Gson when it honors @Expose; metaData, errors,
 * threads and data are serialized.
 */
package com.zendador.mobile.bugsnag

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.zendador.mobile.bugsnag.core.error.Error
import com.zendador.mobile.bugsnag.core.meta.Metadata
import com.zendador.mobile.bugsnag.core.severity.SeverityReason
import com.zendador.mobile.bugsnag.core.thread.Thread
import com.zendador.mobile.bugsnag.core.thread.ThreadSendPolicy
import com.zendador.mobile.bugsnag.core.thread.ThreadState
import unnamed.ConfigSettings

/**
 * 오류 이벤트: 메타정보, 오류 목록, 스레드 목록을 담는다.
 */
@Keep
class Event(
    val severityReason: SeverityReason,
    @field:Expose(serialize = false) private val meta: Metadata, // 메타정보
    @field:Expose(serialize = false) val logger: ConfigSettings,
    @field:Expose(serialize = false) private val threadPolicy: ThreadSendPolicy,
    @field:Expose(serialize = false) val originalError: Throwable? = null,
    @field:Expose(serialize = false) val originalErrorUnhandled: Boolean = true
) {

    /**
     * Copy of the metadata for this error
     */
    @Expose(serialize = true)
    val metaData: Metadata = meta.copy()

    /**
     * The errors for this event
     */
    @Expose(serialize = true)
    var errors: List<Error>

    /**
     * The threads for this event
     */
    @Expose(serialize = true)
    var threads: List<Thread>

    init {
        // With no throwable, errors starts as an empty list; otherwise Error.fromThrowable
        // converts it using the logger settings.
        errors = if (originalError == null) ArrayList() else Error.fromThrowable(originalError, logger)
        // ThreadState gets the throwable and its unhandled flag along with the send policy, and
        // threads is read from it.
        val stateEvent = ThreadState(
                logger = logger,
                threadSendPolicy = threadPolicy,
                exc = originalError,
                unhandled = originalErrorUnhandled
        )
        threads = stateEvent.threads
    }

    /**
     * This map starts empty, and callers fill it after construction.
     */
    @Expose(serialize = true)
    val data : MutableMap<String, Any> = mutableMapOf()

}
