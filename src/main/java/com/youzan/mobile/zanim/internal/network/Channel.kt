/*
 * Owns one TCP socket. connect opens it with a 5-second timeout, wraps it in okio buffered sink
 * and source, and runs a StreamWorker over the source and the parser list on a private
 * single-thread executor. write flushes after every call. Connect results, failures, the end of
 * reading and write IOExceptions all go to the single listener as a state, a ConnectionCode and a
 * message. isConnected decides whether connect, close and write do anything.
 */
package com.youzan.mobile.zanim.internal.network

import android.net.TrafficStats
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Random
import java.util.concurrent.Executors

class Channel : Closeable, StreamWorker.StreamListener {

    companion object {
        val TAG = "ZanIM"
    }

    /**
     * Set true only after the socket connects and both buffers exist, and cleared only by close;
     * streamClosed and write failures leave it true.
     */
    var isConnected = false
        private set

    private lateinit var rawSocket: Socket
    private var sink: BufferedSink? = null
    private var source: BufferedSource? = null
    private lateinit var stream: StreamWorker
    private val workers = Executors.newSingleThreadExecutor()
    private var listener: OnConnectStateChangedListener? = null
    /**
     * Each StreamWorker is built with this same list object.
     */
    private val parsers: ArrayList<Parser> = ArrayList()

    override fun close() {
        if (!isConnected) {
            "channel close error: isConnected = $isConnected".e()
            return
        }
        isConnected = false
        // Stops the reader before closing; closing the socket also closes its input stream, which
        // the source reads from.
        stream.quit()
        sink.closeQuietly()
        rawSocket.closeQuietly()
    }

    @Throws(IOException::class)
    fun connect(host: String, port: Int) {
        if (isConnected) {
            "channel connect error: isConnected = $isConnected".e()
            return
        }
        try {
            rawSocket = Socket()
            // Tags traffic from this thread with a random value for Android's TrafficStats; the
            // finally block clears the tag.
            TrafficStats.setThreadStatsTag(Random().nextInt())
            rawSocket.connect(InetSocketAddress(host, port), 5000)
            sink = rawSocket.sink().buffer()
            source = rawSocket.source().buffer()
            isConnected = true
            // The listener hears CONNECTED on the calling thread before the reader is submitted.
            listener?.onStateChanged(
                    OnConnectStateChangedListener.CONNECTED,
                    ConnectionCode.SUCCESS,
                    "connect success")
            stream = StreamWorker(source!!, parsers, this)
            workers.submit(stream)
        } catch (e: SocketTimeoutException) {
            listener?.onStateChanged(
                    OnConnectStateChangedListener.DISCONNECTED,
                    ConnectionCode.CONN_TIME_OUT,
                    "Socket Connected timeout: ${e.message}")
        } catch (e: IOException) {
            // A failure after the socket connects can leave sink or source set; closeQuietly also
            // accepts null.
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(
                    OnConnectStateChangedListener.DISCONNECTED,
                    ConnectionCode.CONN_IO_EXCEPTION,
                    "Connect IOException: ${e.message}")
        } catch (e: SecurityException) {
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(
                    OnConnectStateChangedListener.DISCONNECTED,
                    ConnectionCode.CONN_SECUTIRY_EXCEPTION,
                    "Connect SecurityException: ${e.message}")
        } catch (e: Exception) {
            sink.closeQuietly()
            source.closeQuietly()
            listener?.onStateChanged(
                    OnConnectStateChangedListener.DISCONNECTED,
                    ConnectionCode.UNKNOWN_EXCEPTION,
                    "Connect exception ${e.javaClass.simpleName}: ${e.message}")
        } finally {
            if (rawSocket != null)
                TrafficStats.clearThreadStatsTag()
        }
    }

    fun addParser(parser: Parser) {
        parsers.add(parser)
    }

    fun removeParser(parser: Parser) {
        parsers.remove(parser)
    }

    fun setOnConnectionStateChangedListener(listener: OnConnectStateChangedListener) {
        this.listener = listener
    }

    /**
     * Called when the StreamWorker stops reading. It reports READ_EXCEPTION but leaves isConnected
     * true, so a later close still runs.
     */
    override fun streamClosed(e: Exception) {
        listener?.onStateChanged(
                OnConnectStateChangedListener.DISCONNECTED,
                ConnectionCode.READ_EXCEPTION,
                "streamClosed: ${e.message}")
    }

    fun write(bytes: ByteArray) {
        // Bytes are dropped without notice when not connected. A write IOException is reported,
        // but isConnected stays true.
        if (!isConnected) return
        try {
            sink?.write(bytes)
            sink?.flush()
        } catch (e: IOException) {
            listener?.onStateChanged(
                    OnConnectStateChangedListener.DISCONNECTED,
                    ConnectionCode.WRITE_IO_EXCEPTION,
                    "write IOException: ${e.message}")
        }
    }
}
