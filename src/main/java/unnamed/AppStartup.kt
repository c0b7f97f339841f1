/*
 * On the main thread, the block runs before attach returns. From any other thread, the block is
 * queued on the main looper and attach returns first.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper

/**
 * Runs work that needs the main thread once the app has started: right away when called on the
 * main thread, otherwise posted to it.
 */
object AppStartup {
    @JvmStatic
    fun attach(application: Application, block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
