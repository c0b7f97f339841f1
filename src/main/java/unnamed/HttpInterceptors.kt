/*
 * DEFAULT times each call around chain.proceed and logs it through Luke, as info when a response
 * comes and as error on an exception, which it then rethrows unchanged. Any HTTP status counts as
 * a response here.
 */
package unnamed

import com.zendador.log.Luke
import com.zendador.max.log.applog.HttpLog
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Interceptors shared by the app's HTTP clients.
 */
object HttpInterceptors {

    /**
     * Logs every request as an HttpLog: timing and trace id when it succeeds, query and body when
     * it fails.
     */
    @JvmField
    val DEFAULT: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val log = HttpLog(url = request.url.toString(), method = request.method)
        val start = System.currentTimeMillis()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            log.rtt = System.currentTimeMillis() - start
            log.exception = e
            log.query = request.url.queryParameterNames.associateWith { request.url.queryParameter(it) ?: "" }
            // A body of unknown length, reported as -1, or one over 4096 bytes is left out; any
            // other body is copied into a buffer and read as UTF-8.
            log.requestBody = request.body?.takeIf { it.contentLength() in 0..4096 }?.let { body ->
                Buffer().also { body.writeTo(it) }.readUtf8()
            }
            Luke.error("HTTP", log)
            throw e
        }
        log.rtt = System.currentTimeMillis() - start
        log.status = response.code
        log.responseHeaders = response.headers.toMap()
        Luke.info("HTTP", log)
        response
    }
}
