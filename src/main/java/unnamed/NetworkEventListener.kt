/*
 * An OkHttp EventListener: callStart stores the start time, and callFailed logs the elapsed
 * milliseconds, the request URL and the exception as a warning. Successful calls are not logged.
 */
package unnamed

import com.zendador.log.Luke
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Times one call, from its start to its end or failure, and logs calls that fail.
 */
class NetworkEventListener : EventListener() {
    private var startTime = 0L

    override fun callStart(call: Call) {
        startTime = System.currentTimeMillis()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        Luke.warn("HTTP", "call failed after ${System.currentTimeMillis() - startTime} ms: ${call.request().url}", ioe)
    }
}
