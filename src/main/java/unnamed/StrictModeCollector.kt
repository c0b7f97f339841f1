/*
 * start installs thread and VM policies that detect every check and send each violation to report
 * on one background thread. report wraps the violation in an event with the StrictMode severity
 * reason and the client's metadata and logger, then has the client attach metadata and notify.
 * stop sets both policies back to LAX.
 */
package unnamed

import android.os.Build
import android.os.StrictMode
import com.zendador.mobile.bugsnag.Event
import com.zendador.mobile.bugsnag.core.severity.SeverityReason
import com.zendador.mobile.bugsnag.core.thread.ThreadSendPolicy
import com.zendador.mobile.bugsnag.strictmode.StrictModePlugin
import java.util.concurrent.Executors

/**
 * Turns on StrictMode detection and reports each violation as an event (API 28 and up, where
 * violations can be listened to).
 */
class StrictModeCollector {

    /**
     * Both policies share this one thread, so violations are reported one at a time in arrival
     * order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun start(client: CrashReporter2) {
        // penaltyListener exists only from API 28, so older versions return without touching the
        // policies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectAll().penaltyListener(executor) { report(client, it) }.build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().detectAll().penaltyListener(executor) { report(client, it) }.build()
        )
    }

    fun stop() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
    }

    private fun report(client: CrashReporter2, violation: Throwable) {
        val event = Event(
            SeverityReason.create(StrictModePlugin.SEVERITY_REASON),
            client.metadata,
            client.config.logger,
            ThreadSendPolicy.NEVER,
            violation,
            false
        )
        client.attachMetadataAndNotify(event)
    }
}
