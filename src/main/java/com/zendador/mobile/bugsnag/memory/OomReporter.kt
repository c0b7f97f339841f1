/*
 * Turns each OOM report into an error event sent through the client, storing the raw report text
 * under oomReportJson, and deletes report files on request.
 */
package com.zendador.mobile.bugsnag.memory

import com.zendador.mobile.bugsnag.Event
import com.zendador.mobile.bugsnag.core.severity.SeverityReason
import com.zendador.mobile.bugsnag.core.thread.ThreadSendPolicy
import unnamed.CrashReporter2 as BugsnagClient
import unnamed.OomReportCallback
import java.io.File

internal class OomReporter(private val client:BugsnagClient):OomReportCallback {

    override fun onReport(content: String, file: File?) {

        // The event takes the client's current metadata and logger, and its severity reason is the
        // memory plugin's constant; the file argument is not used, because only the content string
        // is reported.
        val event = Event(
            SeverityReason.create(MemoryPlugin.SEVERITY_REASON),
            client.metadata,
            client.config.logger,
            ThreadSendPolicy.NEVER
        )
        event.data["oomReportJson"] = content
        client.attachMetadataAndNotify(event)
    }

    override fun onDelete(file: File) {
        // File.delete returns false when it fails, and that result is discarded here.
        file.delete()
    }
}
