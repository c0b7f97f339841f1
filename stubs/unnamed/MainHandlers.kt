package unnamed

import android.os.Handler
import android.os.Looper

/** Stand-in for KOOM's main-thread handler holder (KOOM is not served). */
class MainHandlers {
    companion object {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        fun get(): Handler = handler
    }
}
