/*
 * Reads UTF-8 lines from a buffered source in a loop, meant to run on its own thread, and hands
 * each line to every parser in list order. Reaching the end of the stream, or any exception
 * (including one thrown by a parser), ends the loop and reports the cause to the listener, unless
 * quit() came first.
 */
package com.youzan.mobile.zanim.internal.network

import okio.BufferedSource
import java.io.IOException

class StreamWorker(private val source: BufferedSource, private val parsers: List<Parser>, private var listener: StreamListener?) : Runnable {

    companion object {
        val TAG = "ZanIM"
    }

    interface StreamListener {
        fun streamClosed(e: Exception)
    }

    private var quiting = false

    private fun reportStreamClosed(e: Exception) {
        if (!quiting) {
            listener?.streamClosed(e)
        }
    }

    /**
     * Closing the source makes a blocked read fail; setting quiting first keeps that failure from
     * reaching the listener.
     */
    fun quit() {
        quiting = true
        source.closeQuietly()
    }

    override fun run() {
        var keepAlive = true
        while (keepAlive) {
            try {
                val line = source.readUtf8Line()
                if (line != null) {
                    parsers.forEach { it.parse(line) }
                } else {
                    reportStreamClosed(IOException("Remote Socket Closed, read null"))
                    keepAlive = false
                }
            } catch (e: Exception) {
                reportStreamClosed(e)
                keepAlive = false
            }

        }
        source.closeQuietly()
    }
}
