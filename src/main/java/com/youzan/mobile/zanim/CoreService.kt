/*
 * A bound service whose single Messenger, handled on the main looper, receives every request from
 * the client. The client must first register its own Messenger, and until then every reply is
 * dropped. CommandCenter reports connection changes through onStateChanged and hands each raw line
 * to parse, and both forward to the client through reply. state mirrors the last transition, so a
 * check request is answered without querying the socket.
 */
package com.youzan.mobile.zanim

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.youzan.mobile.zanim.internal.CoreProtocol
import com.youzan.mobile.zanim.internal.commands.StringCommand
import com.youzan.mobile.zanim.internal.network.CommandCenter
import com.youzan.mobile.zanim.internal.network.ConnectionCode
import com.youzan.mobile.zanim.internal.network.OnConnectStateChangedListener
import com.youzan.mobile.zanim.internal.network.Parser

/**
 * Holds the IM socket for CoreClient, which talks to it through Messengers: requests come in as
 * CoreProtocol.REQUEST_* messages, connection states go back as RESPONSE_CONNECT_STATE and every
 * line read from the server as RESPONSE_MSG with the line under KEY_DATA.
 */
class CoreService : Service(), OnConnectStateChangedListener, Parser {

    private val commandCenter = CommandCenter()

    /**
     * Set by REQUEST_CLIENT_MESSENGER; a later registration replaces it, and it is cleared on a
     * failed send or in onDestroy.
     */
    private var client: Messenger? = null

    /**
     * Last state passed to onStateChanged; it starts DISCONNECTED and is what
     * REQUEST_CHECK_CONNECT reports.
     */
    private var state = OnConnectStateChangedListener.DISCONNECTED

    /**
     * Requests are handled one at a time on the main thread.
     */
    private val messenger = Messenger(RequestHandler(Looper.getMainLooper()))

    override fun onCreate() {
        super.onCreate()
        commandCenter.setOnConnectStateChangedListener(this)
        commandCenter.addParser(this)
    }

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    override fun onDestroy() {
        commandCenter.removeParser(this)
        commandCenter.close()
        client = null
        super.onDestroy()
    }

    /**
     * Lines go out unparsed; decoding is left to the receiving side.
     */
    override fun parse(s: String) {
        reply(CoreProtocol.RESPONSE_MSG, Bundle().apply { putString(CoreProtocol.KEY_DATA, s) })
    }

    override fun onStateChanged(state: Int, code: Int, message: String) {
        this.state = state
        // A broken link leaves the command center open; close it so the next connect request can
        // open a fresh socket.
        if (state == OnConnectStateChangedListener.DISCONNECTED) {
            commandCenter.close()
        }
        reply(CoreProtocol.RESPONSE_CONNECT_STATE, Bundle().apply {
            putInt(CoreProtocol.KEY_CONNECTION_STATE, state)
            putInt(CoreProtocol.KEY_CONNECTION_CODE, code)
            putString(CoreProtocol.KEY_CONNECTION_MESSAGE, message)
        })
    }

    /**
     * With no client the message is dropped silently. A failed send forgets the client, so every
     * later reply is dropped until a new Messenger is registered.
     */
    private fun reply(what: Int, data: Bundle) {
        val target = client ?: return
        try {
            target.send(Message.obtain().also {
                it.what = what
                it.data = data
            })
        } catch (e: RemoteException) {
            client = null
        }
    }

    private inner class RequestHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CoreProtocol.REQUEST_CLIENT_MESSENGER -> {
                    // A missing KEY_DATA sets client to null, which stops all replies.
                    client = msg.data.getParcelable(CoreProtocol.KEY_DATA)
                }
                CoreProtocol.REQUEST_CHECK_CONNECT -> {
                    // Answers from the cached state, with code SUCCESS and KEY_CHECK_CONNECT as
                    // the message rather than a transition text.
                    reply(CoreProtocol.RESPONSE_CONNECT_STATE, Bundle().apply {
                        putInt(CoreProtocol.KEY_CONNECTION_STATE, state)
                        putInt(CoreProtocol.KEY_CONNECTION_CODE, ConnectionCode.SUCCESS)
                        putString(CoreProtocol.KEY_CONNECTION_MESSAGE, CoreProtocol.KEY_CHECK_CONNECT)
                    })
                }
                CoreProtocol.REQUEST_CONNECT_SERVER -> {
                    // Skipped only when commandCenter.isConnected() is true and the cached state
                    // is CONNECTED; a request while CONNECTING or after a drop goes on to open.
                    if (commandCenter.isConnected() && state == OnConnectStateChangedListener.CONNECTED) return
                    // A missing host drops the request with no reply; a missing port reads as 0.
                    val host = msg.data.getString(CoreProtocol.KEY_HOST) ?: return
                    val port = msg.data.getInt(CoreProtocol.KEY_PORT)
                    // Reports CONNECTING through onStateChanged, which also updates state, before
                    // open starts.
                    onStateChanged(OnConnectStateChangedListener.CONNECTING, ConnectionCode.SUCCESS, "connecting")
                    commandCenter.open(host, port)
                }
                CoreProtocol.REQUEST_DISCONNECT_SERVER -> {
                    commandCenter.close()
                    onStateChanged(OnConnectStateChangedListener.DISCONNECTED, ConnectionCode.REQUEST_DISCONNECT, "request disconnect")
                }
                CoreProtocol.REQUEST_MSG -> {
                    // A message without KEY_DATA is ignored; otherwise its text is queued on
                    // CommandCenter as a StringCommand.
                    val data = msg.data.getString(CoreProtocol.KEY_DATA) ?: return
                    commandCenter.offer(StringCommand(data))
                }
            }
        }
    }
}
