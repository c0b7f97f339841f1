/*
 * Receives the result of an OkHttp download, streams the response body into the file at
 * destFileDir, and reports to a DownloadListener. Start, finish and failure are posted to the main
 * looper, while onProgress runs directly on the network callback thread. An error status or any
 * exception during the copy becomes onFail. Both streams are closed afterwards, ignoring close
 * errors.
 */
package com.youzan.mobile.zanim.util

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownloadCallback(
        private val listener: DownloadUtils.DownloadListener,
        private val destFileDir: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // The exception message can be null, so fall back to the exception's string form.
        Handler(Looper.getMainLooper()).post { listener.onFail(e.message ?: e.toString()) }
    }

    override fun onResponse(call: Call, response: Response) {
        var inputStream: InputStream? = null
        val buffers = ByteArray(2048)
        var len = 0
        var fileOut: FileOutputStream? = null
        // Only the chatfiles folder from getVideoPath is created here. If destFileDir's parent
        // does not exist, opening the output throws and onFail is posted.
        val fileDir = File(DownloadUtils.getVideoPath())
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        try {
            if (!response.isSuccessful) {
                val code = response.code
                response.close()
                Handler(Looper.getMainLooper()).post { listener.onFail("HTTP $code") }
                return
            }
            Handler(Looper.getMainLooper()).post { listener.onStartDownload() }
            inputStream = response.body?.byteStream()
            val total = response.body?.contentLength()
            fileOut = FileOutputStream(destFileDir)
            var current: Long = 0.toLong()
            while (true) {
                len = inputStream!!.read(buffers)
                if (len == -1) break
                fileOut.write(buffers, 0, len)
                current += len
                // Progress is the percentage of contentLength copied so far, so 1,024 of 4,096
                // bytes gives 25.
                val progress = (current * 1.0f / total!!.toFloat() * 100).toInt()
                listener.onProgress(progress)
            }
            fileOut.flush()
            Handler(Looper.getMainLooper()).post { listener.onFinishDownload() }
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post { listener.onFail(e.toString()) }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (e: IOException) {
            }

            try {
                if (fileOut != null) {
                    fileOut.close()
                }
            } catch (e: IOException) {
            }
        }
    }
}
