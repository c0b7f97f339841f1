/*
 * Downloads the request's URL on an IO coroutine into a ".backup" file beside the target, then
 * renames that file over the target once the stream ends. Every start, progress, error and success
 * event is posted to the given Handler, and each posted block walks the listener list under that
 * list's lock, so listeners run on the handler's thread. The volatile fields call, cancelled and
 * started are shared between the caller's thread and the coroutine. start() runs the download only
 * once, and cancel() may come before or after it.
 */
package unnamed

import android.os.Handler
import com.zendador.mobile.download.DownloadListener
import com.zendador.mobile.download.DownloadRequest
import com.zendador.mobile.download.DownloadTask
import com.zendador.mobile.download.SimpleDownload
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.ResponseBody
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class FileDownloadTask(private val request: DownloadRequest, private val handler: Handler) : DownloadTask {
    override fun start() {
        // A task cancelled before start() only reports the error and never launches, so it cannot
        // be restarted.
        if (cancelled) {
            notifyError("task is cancelled")
            return
        }
        if (started) return
        started = true
        notifyStart()
        GlobalScope.launch(Dispatchers.IO) {
            // The URL is checked on the IO thread after onStart has been posted, so listeners see
            // onStart before this error.
            if (request.url.toHttpUrlOrNull() == null) {
                notifyError("url is not http url")
                return@launch
            }
            val rb = buildCall()
            // The call is stored before cancelled is read. If cancel() runs after this store, it
            // cancels the call itself; if it ran earlier, the next line does so. Either way the
            // call is cancelled.
            call = rb
            if (cancelled) rb.cancel()
            performDownload(rb)
        }
    }

    /**
     * A listener already present is ignored. An index from 0 to size inserts there, and size
     * appends. Any other index also appends: with two listeners, index 5 lands third, while index
     * 0 puts the new listener first in notification order.
     */
    override fun registerListener(listener: DownloadListener, index: Int) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                val count = listeners.size
                if (index in 0..count) {
                    listeners.add(index, listener)
                } else {
                    listeners.add(listener)
                }
            }
        }
    }

    override fun unregisterListener(listener: DownloadListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * Repeated cancels do nothing. The first cancel posts an error even if the task never started.
     */
    override fun cancel() {
        if (cancelled) return
        cancelled = true
        call?.cancel()
        notifyError("task is cancelled")
    }

    private fun buildCall(): Call {
        val req = Request.Builder()
            .get()
            .url(request.url)
            .build()
        return SimpleDownload.getOkhttpClient().newCall(req)
    }

    /**
     * With no target file, reports an error. When the file already exists and
     * forceDownloadWhenExists is false, reports success without any network use.
     */
    fun performDownload(rb: Call) {
        val f = request.file
        if (f == null) {
            notifyError("saved file is null")
            return
        }
        if (f.exists() && !request.forceDownloadWhenExists) {
            notifySuccess()
            return
        }
        // Only reached when the file is missing or a forced download is wanted, so an old copy is
        // removed first.
        f.delete()
        val parent = f.parentFile
        // Example: "dir/app.apk" needs "dir" as a directory; the bytes go to "dir/app.apk.backup".
        if (!ensureDirectory(parent)) {
            notifyError("mkdirs " + parent?.absolutePath + " failed")
            return
        }
        val temp = File(parent, f.name + ".backup")
        val response: Response
        try {
            if (temp.exists()) temp.delete()
            response = rb.execute()
        } catch (ex: Throwable) {
            finishException(ex, response = null)
            return
        }
        val body: ResponseBody
        val input: InputStream
        try {
            // Only status 200 counts as success; codes such as 206 or 304 end as errors, and the
            // response is closed.
            if (response.code != 200) {
                try {
                    notifyError("http reponse code is not 200")
                } catch (ex: Throwable) {
                }
                closeQuietly(response)
                return
            }
            val responseBody = response.body
            if (responseBody == null) {
                try {
                    notifyError("response body is null")
                } catch (ex: Throwable) {
                }
                closeQuietly(response)
                return
            }
            body = responseBody
            input = body.byteStream()
        } catch (ex: Throwable) {
            finishException(ex, response = response)
            return
        }
        var out: OutputStream? = null
        try {
            out = FileOutputStream(temp)
            val total = body.contentLength()
            var count = 0L
            var lastPercent = 0
            var len = 0
            val buffer = ByteArray(8 * 1024)
            // The also block stores the byte count of each read in len before the end-of-stream
            // check against -1.
            while (input.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
                count += len
                // Example: 4 096 of 8 192 bytes gives 50. Progress is posted once it has grown by
                // progressMinPercent since the last post; without a length (-1, e.g. a chunked
                // response) it is posted after every read, with that -1 as the total.
                val currentPercent = if (total > 0) (count * 100 / total).toInt() else 0
                if (total <= 0 || currentPercent - lastPercent >= request.progressMinPercent) {
                    lastPercent = currentPercent
                    notifyProgress(count, total)
                }
            }
            // Flushed before the rename, so the target gets the full content.
            out.flush()
            if (temp.renameTo(f)) {
                notifySuccess()
            } else {
                try {
                    notifyError("rename faile failed")
                } catch (ex: Throwable) {
                }
            }
        } catch (ex: Throwable) {
            // Any failure while writing or renaming ends up here; the finally block closes input,
            // output and response on every path.
            notifyError("exception happened", ex)
        } finally {
            closeQuietly(input, out, response)
        }
    }

    /**
     * Posts the error first and then closes whatever was passed, even if posting throws; the
     * callers here pass only the response.
     */
    private fun finishException(ex: Throwable, input: InputStream? = null, out: OutputStream? = null, response: Response?) {
        try {
            notifyError("exception happened", ex)
        } finally {
            closeQuietly(input, out, response)
        }
    }

    /**
     * Nulls are skipped, and exceptions from close are swallowed so that one failing close does
     * not stop the rest.
     */
    private fun closeQuietly(vararg closeables: Closeable?) {
        for (closeable in closeables) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * A null folder gives false and an existing directory gives true. An existing plain file is
     * deleted and replaced by a directory. A missing folder is created with its parents, and any
     * exception gives false.
     */
    private fun ensureDirectory(folder: File?): Boolean {
        try {
            return when {
                folder == null -> false
                folder.exists() -> folder.isDirectory || folder.delete() && folder.mkdirs()
                else -> folder.mkdirs()
            }
        } catch (ex: Exception) {
        }
        return false
    }

    /**
     * total is the bytes written so far and max is the content length, which is -1 when unknown.
     */
    private fun notifyProgress(total: Long, max: Long) {
        handler.post {
            synchronized(listeners) {
                listeners.forEach { it.onProgress(total, max) }
            }
        }
    }

    private fun notifyStart() {
        handler.post {
            synchronized(listeners) {
                listeners.forEach { it.onStart() }
            }
        }
    }

    private fun notifyError(message: String, throwable: Throwable? = null) {
        handler.post {
            synchronized(listeners) {
                listeners.forEach { it.onError(message, throwable) }
            }
        }
    }

    private fun notifySuccess() {
        handler.post {
            synchronized(listeners) {
                listeners.forEach { it.onSuccess() }
            }
        }
    }

    /**
     * Guarded by its own monitor both when registering and when dispatching, so changes never
     * overlap a notification pass.
     */
    private val listeners = ArrayList<DownloadListener>()
    @Volatile
    private var call: Call? = null

    @Volatile
    private var cancelled = false

    @Volatile
    private var started = false
}
