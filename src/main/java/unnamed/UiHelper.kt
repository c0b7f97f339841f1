/*
 * Queues blocks on the main looper through one Handler, made when the object is first used, so
 * callers on any thread get their work run on the UI thread.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread.
 */
object UiHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUi(block: () -> Unit) {
        // post always queues, even when it is called on the main thread, so block runs after the
        // current message and never inline.
        mainHandler.post(block)
    }

    /**
     * Runs block with context on the main thread.
     */
    @JvmStatic
    fun runOnUi(context: Context, block: (Context) -> Unit) {
        // The queued lambda holds context until it runs.
        mainHandler.post { block(context) }
    }
}
