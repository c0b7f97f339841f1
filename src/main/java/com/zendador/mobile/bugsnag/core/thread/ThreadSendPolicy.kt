/*
 * ThreadState reads this value to decide whether an event records any thread stacks.
 */
package com.zendador.mobile.bugsnag.core.thread

/**
 * When an event carries the stacks of all threads: always, only for unhandled errors, or never.
 */
enum class ThreadSendPolicy {
    ALWAYS,
    UNHANDLED_ONLY,
    NEVER
}
