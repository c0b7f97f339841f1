/*
 * A one-shot race between a timeout and a cancel: the done flag lets whichever comes first run its
 * callback and turns the other into a no-op. schedule posts the timeout runnable on the view, and
 * cancel removes that post.
 */
package unnamed

import android.view.View

/**
 * A callback that times out a while after it is scheduled on a view (on the view's thread), unless
 * cancelled first.
 */
class DelayedTask private constructor(private val view: View?, private val callback: Callback) {
    /**
     * Set by the first of timeout or cancel; a second cancel, or a late timeout, does nothing.
     */
    private var done = false
    private val timeout = Runnable {
        if (!done) {
            done = true
            callback.onTimeout()
        }
    }

    interface Callback {
        fun onTimeout()

        fun onCancel()
    }

    fun cancel() {
        if (done) return
        done = true
        // done already blocks the runnable, so removing it only drops the pending post from the
        // view's queue.
        view?.removeCallbacks(timeout)
        callback.onCancel()
    }

    companion object {
        /** How long (ms) a task waits. */
        const val DELAY_MS = 3000L

        /** A task on [view]; without a view it never times out. */
        @JvmStatic
        fun schedule(view: View?, callback: Callback): DelayedTask {
            val task = DelayedTask(view, callback)
            view?.postDelayed(task.timeout, DELAY_MS)
            return task
        }
    }
}
