/*
 * Moves all socket work onto one worker thread. open creates a fresh LinkedBlockingQueue, queues a
 * connect command and submits an Exec loop that takes commands in order. Type 0 connects the
 * Channel. Type 1 appends CRLF, logs the line through ProtocolParser and writes it as UTF-8 bytes.
 * Type 2 closes the channel and ends the loop. pendingToWork pairs open with close, so each is
 * accepted once per cycle.
 */
package com.youzan.mobile.zanim.internal.network

import com.google.gson.Gson
import com.youzan.mobile.zanim.internal.commands.Command
import com.youzan.mobile.zanim.internal.commands.ConnectCommand
import com.youzan.mobile.zanim.internal.commands.StringCommand
import kotlin.text.Charsets
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class CommandCenter {

    companion object {
        val TAG = "ZanIM"
    }

    val channel = Channel()
    private val worker = Executors.newSingleThreadExecutor()
    private val protocolParser = ProtocolParser(Gson(), false)
    private lateinit var commands: LinkedBlockingQueue<Command>

    /**
     * receive commands
     */
    inner class Exec(private val queue: LinkedBlockingQueue<Command>) : Runnable {
        override fun run() {
            // The loop runs while shouldStop is true; a type 2 command or any exception closes the
            // channel and sets it false.
            var shouldStop = true
            while (shouldStop) {
                try {
                    val cmd: Command = queue.take()
                    when (cmd.type) {
                        // disconnect: clean up and stop this worker
                        2 -> {
                            cleanUp()
                            shouldStop = false
                        }
                        // connect
                        0 -> cmd.let {
                            val cc = cmd as ConnectCommand
                            channel.connect(cc.host, cc.port)
                        }
                        // write
                        1 -> cmd.let {
                            val cc = cmd as StringCommand
                            // For example, data {"a":1} is sent as {"a":1}\r\n. A line the parser
                            // cannot read throws, which stops the loop.
                            val msg = "${cc.data}\r\n"
                            // transfer for log
                            protocolParser.parse(msg)
                            channel.write(msg.toByteArray(Charsets.UTF_8))
                        }
                        else -> "UNSUPPORTED command".e()
                    }
                } catch (ex: Exception) {
                    "command center error: $ex".e()
                    cleanUp()
                    shouldStop = false
                }
            }
            // Drops commands still queued after stopping. offer keeps adding to this queue until
            // the next open replaces it.
            queue.clear()
            TAG.e()
        }
    }

    private fun cleanUp() {
        channel.close()
    }

    private var pendingToWork = false

    fun addParser(parser: Parser) = channel.addParser(parser)

    fun close() {
        if (!pendingToWork) {
            "command center close error: pendingToWork = $pendingToWork".e()
            return
        }
        pendingToWork = false
        offer(Command(2))
    }

    fun isConnected() = channel.isConnected

    fun offer(command: Command) {
        // Before the first open the queue does not exist, so commands are ignored.
        if (::commands.isInitialized)
            commands.offer(command)
    }

    fun open(host: String, port: Int) {
        if (pendingToWork) {
            "command center open error: pendingToWork = $pendingToWork".e()
            return
        }
        pendingToWork = true
        commands = LinkedBlockingQueue()
        offer(ConnectCommand(host, port))
        // Exec loops share one worker thread, so the loop for a new open starts only after the
        // previous loop returns.
        worker.submit(Exec(commands))
    }

    fun removeParser(parser: Parser) = channel.removeParser(parser)

    fun setOnConnectStateChangedListener(listener: OnConnectStateChangedListener) {
        channel.setOnConnectionStateChangedListener(listener)
    }
}
