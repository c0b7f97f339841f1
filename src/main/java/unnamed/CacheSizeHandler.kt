/*
 * Reports the cache size from AppContext to a remote caller. onCall returns at once, the size is
 * read on an IO thread, and the reply is posted from the main thread.
 */
package unnamed

import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CacheSizeHandler : RemoteCalllHandler {
    override fun method(): String = "app/cacheSize"

    override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
        // GlobalScope ties this work to no screen, so it runs to the end even if the caller goes
        // away.
        GlobalScope.launch(Dispatchers.IO) {
            CacheSizeCoroutine(result).execute()
        }
    }

    class CacheSizeCoroutine(
        private val result: RemoteCall.Result
    ) {
        suspend fun execute() {
            val size = AppContext.getCacheSize()
            withContext(Dispatchers.Main) {
                CacheSizeResultCoroutine(result, size).execute()
            }
        }

        class CacheSizeResultCoroutine(
            private val result: RemoteCall.Result,
            private val size: Long
        ) {
            fun execute() {
                // The size goes out as a decimal string under "size"; for example, 1048576 becomes
                // "1048576".
                result.success(
                    mapOf(Pair("size", size.toString()))
                )
            }
        }
    }
}
