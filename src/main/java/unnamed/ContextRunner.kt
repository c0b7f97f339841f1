/*
 * Dispatches a block to the main thread.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread of context's app, at once when already there.
 */
object ContextRunner {
    @JvmStatic
    fun run(context: Context, block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            // Posting returns before block runs, so the caller cannot rely on its effects yet.
            Handler(context.mainLooper).post(block)
        }
    }
}
