/*
 * Streams an InputStream as an OkHttp request body in reads of up to 2 KiB, calling progressUpdate
 * after each read with the running byte total and the declared contentSize.
 */
package com.youzan.mobile.zanim.remote

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source
import java.io.InputStream

class ProgressRequestBody(private val mediaType: MediaType,
                          private val contentSize: Long,
                          private val progressUpdate: ((Long, Long) -> Unit)? = null,
                          inputStream: InputStream) : RequestBody() {
    /**
     * 2048 bytes is the most taken from the stream per loop, so progress fires at most once per 2
     * KiB.
     */
    private val SEGMENT_SIZE = 1024L * 2

    private val source = inputStream.source().buffer()

    override fun contentLength(): Long = contentSize

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        val fileLength = contentLength()
        var total = 0L
        var read: Long
        // The final read returns -1 and is still counted and reported
        do {
            read = source.read(sink.buffer(), SEGMENT_SIZE)
            total += read
            // Flushing every chunk pushes it on to the underlying sink, so the reported total
            // follows what has been handed on rather than what sits in this sink's buffer.
            sink.flush()
            progressUpdate?.invoke(total, fileLength)
        } while (read != -1L)
    }
}
