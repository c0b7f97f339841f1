/*
 * Runs a daemon watchdog thread that, each round, posts a runnable to the main looper, sleeps, and
 * checks whether that runnable has run yet. When it has not, an Event is built from a
 * RuntimeException that carries the main thread's stack, and the Event and client go to
 * AnrDetector. The watchdog then waits until the main thread catches up before starting a new
 * round. load starts the watchdog and unload interrupts it, which ends the loop.
 */
package com.zendador.mobile.bugsnag.anr

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.zendador.mobile.bugsnag.Event
import com.zendador.mobile.bugsnag.core.plugin.Plugin
import com.zendador.mobile.bugsnag.core.severity.SeverityReason
import com.zendador.mobile.bugsnag.core.thread.ThreadSendPolicy
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnrDetector
import unnamed.CrashReporter2 as BugsnagClient

/**
 * Watches the main thread: when a posted message is not handled within 5 s, an ANR event with
 * the main thread's stack goes to the detector, which waits for the system's ANR state before
 * reporting it.
 */
@Keep
internal class AnrPlugin : Plugin {

    companion object {
        /**
         * Passed to SeverityReason.create for every event this plugin builds.
         */
        const val SEVERITY_REASON = "anrError"
        private const val TIMEOUT_MS = 5000L
    }

    /**
     * Set by load and cleared by unload; unload uses it to stop the running thread.
     */
    private var watchdog: Thread? = null

    override fun load(client: BugsnagClient, configuration: Map<String, *>?) {
        val detector = AnrDetector()
        val mainHandler = Handler(Looper.getMainLooper())
        watchdog = Thread({
            try {
                while (!Thread.currentThread().isInterrupted) {
                    // A new flag each round, so a late answer to an earlier post cannot count for
                    // this one.
                    val answered = AtomicBoolean(false)
                    // The runnable runs only when the main looper reaches it, so the flag stays
                    // false for as long as the main thread is blocked.
                    mainHandler.post { answered.set(true) }
                    Thread.sleep(TIMEOUT_MS)
                    // Example: the main thread is blocked from 1 s to 12 s. The post at 0 s runs
                    // in time. The post at 5 s is still waiting at 10 s, so one report goes out.
                    // The inner wait then sees the flag set at 15 s.
                    if (!answered.get()) {
                        val error = RuntimeException("Application Not Responding")
                        // The exception is created on the watchdog thread, so its own stack is
                        // replaced with the main thread's to show where that thread is stuck.
                        error.stackTrace = Looper.getMainLooper().thread.stackTrace
                        val event = Event(
                            SeverityReason.create(SEVERITY_REASON),
                            client.metadata,
                            client.config.logger,
                            ThreadSendPolicy.ALWAYS,
                            error
                        )
                        detector.watchForAnr(client, event)
                        // One report per stall: wait until the main thread answers again.
                        while (!answered.get()) {
                            Thread.sleep(TIMEOUT_MS)
                        }
                    }
                }
            } catch (e: InterruptedException) {
            }
        }, "bugsnag-anr-watchdog").apply {
            // A daemon thread does not keep the process alive on its own.
            isDaemon = true
            start()
        }
    }

    override fun unload() {
        watchdog?.interrupt()
        watchdog = null
    }
}
