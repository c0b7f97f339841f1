/*
 * Wraps another RequestBody and passes its length and type through unchanged. It writes realBody
 * through a forwarding sink that counts every byte passing down and reports the running total
 * against realBody's length.
 */
package com.youzan.mobile.zanim.remote

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class TestProgressRequestBody(val realBody: RequestBody,
                              private val progressUpdate: ((Long, Long) -> Unit)? = null) : RequestBody() {

    private fun progressSink(delegate: Sink): Sink {
        return object : ForwardingSink(delegate) {
            var totalBytesWrite = 0L

            override fun write(source: Buffer, byteCount: Long) {
                // A byteCount of -1 adds nothing to the total, and progress is reported before the
                // bytes reach the delegate.
                totalBytesWrite += if (byteCount == -1L) 0 else byteCount
                progressUpdate?.invoke(totalBytesWrite, contentLength())

                super.write(source, byteCount)
            }
        }
    }

    override fun contentLength(): Long {
        return realBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return realBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = progressSink(sink).buffer()
        realBody.writeTo(buffer)
        // The final flush drains the buffer through the counting sink; without it the last partial
        // segment would be neither counted nor written.
        buffer.flush()
    }
}
