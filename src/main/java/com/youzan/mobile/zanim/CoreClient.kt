/*
 * Binds to CoreService in the same app and talks to it through a pair of Messenger objects, acting
 * as the client side of a messaging connection. Outgoing requests go through the private
 * sendToServer. It holds them in serviceConnectPendingQueue until the service is bound, and holds
 * auth-requiring ones in remoteAuthPendingQueue until a reqType 7 login reply reports success.
 * Replies arrive on the main thread in ResponseHandler. Connection-state messages update the
 * flags, stop the heartbeat and schedule reconnects. Data messages are parsed and routed to the
 * heartbeat, the Rx subjects or the Callback stored under the reply's reqId. The expected order is
 * startUp, then connect and auth; shutdown unbinds and cleanUp resets all shared state.
 */
package com.youzan.mobile.zanim

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.widget.Toast

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import com.youzan.mobile.growinganalytics.AnalyticsAPI
import com.youzan.mobile.zanim.internal.CoreProtocol as RequestCode
import com.youzan.mobile.zanim.internal.PendingParameter
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.internal.network.Callback
import com.youzan.mobile.zanim.internal.network.ConnectionCode
import com.youzan.mobile.zanim.model.EventPush
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.mobile.zanim.util.NetworkUtil

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ServiceConnection so it can pass itself to bindService, and HeartbeatDial so
 * Heartbeat can call ping and breakDown on it.
 */
open class CoreClient(
        val context: Context,
        private val host: String,
        private val port: Int,
        private val gson: Gson
) : ServiceConnection, HeartbeatDial {

    /**
     * Limit on counted reconnect attempts before giving up with IM_SERVER_INVALID; ignored while
     * unLimitedRetry is true.
     */
    private val RECONNECT_THRESHOLD = 30

    /**
     * Fixed delay in milliseconds before every scheduled reconnect; it does not grow between
     * attempts.
     */
    private val RECONNECT_INTERVAL = 3000L

    /**
     * Callbacks keyed by reqId; each is removed when its reply arrives or by dropRequest, so each
     * fires at most once.
     */
    private val callbacks = ConcurrentHashMap<String, Callback>()

    /**
     * A BehaviorSubject replays the latest value to new subscribers and starts at 2 before any
     * state arrives. It carries both raw states from the service and the IM_AUTH_OK,
     * IM_AUTH_FAILED, IM_KICK_OFF and IM_SERVER_INVALID values set here.
     */
    private val connectSubject by lazy {
        BehaviorSubject.createDefault(2)
    }

    private val eventPushSubject by lazy {
        PublishSubject.create<EventPush>()
    }

    private val pushSubject by lazy {
        PublishSubject.create<Response>()
    }

    /**
     * Emits only the four old/new pairs matched in onStateChanged; any other transition produces
     * nothing here.
     */
    private val connectChangeSubject by lazy {
        PublishSubject.create<StateChange>()
    }

    /**
     * Runs on the main looper, so every reply and every state change from the service is handled
     * on the UI thread.
     */
    private val clientMessenger = Messenger(ResponseHandler(Looper.getMainLooper()))

    /**
     * Requests made before the service is bound; replayed in onServiceConnected.
     */
    private val serviceConnectPendingQueue = CopyOnWriteArrayList<PendingParameter>()

    /**
     * Auth-requiring requests made before login succeeded. Every access also synchronizes on the
     * list, so a flush's copy-then-clear cannot interleave with an add.
     */
    private val remoteAuthPendingQueue = CopyOnWriteArrayList<PendingParameter>()

    @VisibleForTesting
    val heartbeat = Heartbeat(this)

    /**
     * Makes a second startUp a no-op until cleanUp resets it.
     */
    private var isStarted: Boolean = false

    /**
     * Result of bindService; shutdown calls unbindService only when this is true.
     */
    private var bindService: Boolean = false

    private var connectionState: Int = State.IM_DISCONNECTED

    @Volatile
    private var unLimitedRetry = false

    private var token: String? = null

    private var channelTypes: String? = null

    private var loginBiz: String? = null

    private var serviceMessenger: Messenger? = null

    /**
     * Set true by connect and breakDown and false by a default disconnect; read when a
     * disconnected state arrives to decide whether to reconnect.
     */
    @Volatile
    private var preferToReconnect = false

    private var connectedToRemote = false

    private var authenticated = false

    private var connectedToService = false

    /**
     * Counts reconnects made while the network is available; reset to 0 on a connected state and
     * in cleanUp.
     */
    private var retryConnectTimes = 0

    /**
     * Invoked after a successful login with the context, admin id and kdt id, only when both
     * stored ids are non-null.
     */
    var authTrigger: Function3<Context, String, String, Unit>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns the client to its unstarted state. Stored callbacks and queued requests are dropped
     * without being notified, and any exception is swallowed so the service callbacks and shutdown
     * cannot throw from here.
     */
    private fun cleanUp() {
        try {
            isStarted = false
            serviceMessenger = null
            authenticated = false
            connectedToRemote = false
            connectedToService = false
            callbacks.clear()
            serviceConnectPendingQueue.clear()
            remoteAuthPendingQueue.clear()
            retryConnectTimes = 0
            heartbeat.stop()
            connectionState = State.IM_DISCONNECTED
            bindService = false
        } catch (ignore: Exception) {
        }
    }

    /**
     * Takes a snapshot, clears the queue inside the lock, then resends each entry with its
     * original needAuth. An entry can land in a queue again; for example, an auth-needing request
     * flushed on bind moves into remoteAuthPendingQueue while login is still pending.
     */
    private fun flushPendingQueue(pendingQueue: CopyOnWriteArrayList<PendingParameter>) {
        try {
            synchronized(pendingQueue) {
                pendingQueue.toTypedArray().apply {
                    pendingQueue.clear()
                }.forEach {
                    sendToServer(
                            it.what,
                            it.reqId,
                            it.args,
                            it.needAuth
                    )
                }
            }
        } catch (e: RemoteException) {
        }
    }

    /**
     * Sends the login request as reqType 7 with a JSON body of endpoint, token and login biz; a
     * null or empty loginBiz becomes "normal". needAuth is false, so it bypasses the auth queue
     * but still waits for binding. No callback is stored; the reply is handled in parse's reqType
     * 7 branch.
     */
    private fun internalAuth(
            token: String,
            channelTypes: String,
            loginBiz: String?
    ) {
        //拼装登录数据
        val reqId = createUniqueId()
        val reqInfo = Request(
                RemoteProtocol.IM_VERSION,
                7,
                reqId,
                channelTypes,
                gson.toJson(
                        mapOf(
                                RemoteProtocol.IM_ENDPOINT to RemoteProtocol.IM_ANDROID,
                                RemoteProtocol.IM_TOKEN to token,
                                RemoteProtocol.IM_LOGIN_BIZ to (if (loginBiz.isNullOrEmpty()) "normal" else loginBiz)
                        )
                )
        )
        // The serialized request travels under "DATA", the same key ResponseHandler reads replies
        // from.
        val data = Bundle().apply {
            putString("DATA", gson.toJson(reqInfo))
        }
        sendToServer(RequestCode.REQUEST_MSG, reqId, data, false)
    }

    /**
     * When serviceMessenger is null, the safe call skips the send and the message is dropped
     * without error.
     */
    private fun internalSendToServer(what: Int, data: Bundle? = Bundle.EMPTY) {
        val message = Message.obtain()
        message.what = what
        message.replyTo = clientMessenger
        message.data = data
        try {
            serviceMessenger?.send(message)
        } catch (e: RemoteException) {
        }
    }

    /**
     * Stores and publishes the raw state first, then maps the old/new pair to a StateChange. For
     * example, CONNECTING then CONNECTED emits CONNECTING_TO_CONNECTED, while CONNECTED then
     * CONNECTING emits nothing on connectChangeSubject.
     */
    private fun onStateChanged(state: Int) {
        val old = connectionState
        connectionState = state
        connectSubject.onNext(state)
        when {
            old == State.IM_CONNECTING && state == State.IM_CONNECTED -> connectChangeSubject.onNext(StateChange.CONNECTING_TO_CONNECTED)
            old == State.IM_CONNECTED && state == State.IM_DISCONNECTED -> connectChangeSubject.onNext(StateChange.CONNECTED_TO_DISCONNECTED)
            old == State.IM_DISCONNECTED && state == State.IM_CONNECTING -> connectChangeSubject.onNext(StateChange.DISCONNECTED_TO_CONNECTING)
            old == State.IM_CONNECTING && state == State.IM_DISCONNECTED -> connectChangeSubject.onNext(StateChange.CONNECTING_TO_DISCONNECTED)
        }
    }

    @Throws(JSONException::class)
    private fun parse(data: String?) {
        // The reqType of the decoded reply picks the branch; reqTypes not listed fall through to
        // the callback lookup.
        val resp = gson.fromJson(data, Response::class.java)
        when (resp.reqType) {
            // 心跳回应
            1 -> heartbeat.pong()
            // 登录认证结果
            7 -> if (resp.status == RemoteProtocol.StatusCode.SERVER_CODE_REQUEST_SUCCESS) {
                // Sets authenticated before flushRemoteAuth so the replayed requests pass the auth
                // check in sendToServer instead of being queued again.
                authenticated = true
                connectSubject.onNext(State.IM_AUTH_OK)
                heartbeat.start()
                parseUserId(resp.body)
                parseKdtId(resp.body)
                AnalyticsAPI.get(context)
                        .buildEvent(AnalysisInternal.ZIM_ACTIVE_USER)
                        .params(
                                mapOf(
                                        "roleType" to (IMFactory.get().api.role()?.type ?: "未知"),
                                        "userid" to (AdminIdStore.adminId ?: "未知"),
                                        "sourceType" to "ZIMSDK",
                                        "kdtid" to (AdminIdStore.kdtId ?: "未知")
                                )
                        ).track()
                if (AdminIdStore.adminId != null && AdminIdStore.kdtId != null) {
                    authTrigger?.invoke(context, AdminIdStore.adminId!!, AdminIdStore.kdtId!!)
                }
                flushPendingQueue(remoteAuthPendingQueue)
            } else {
                // Queued auth-requiring requests are discarded, and their callbacks, if stored,
                // are not invoked.
                authenticated = false
                connectSubject.onNext(State.IM_AUTH_FAILED)
                synchronized(remoteAuthPendingQueue, {
                    remoteAuthPendingQueue.clear()
                })
            }
            // 推送消息
            11 -> pushSubject.onNext(resp)
            // 被踢下线
            9 -> {
                // disconnect() with its default false clears preferToReconnect, so the
                // disconnected state that follows schedules no reconnect.
                connectSubject.onNext(State.IM_KICK_OFF)
                heartbeat.stop()
                disconnect()
            }
            // 事件推送
            100 -> {
                try {
                    // A body that fails to decode as EventPush is ignored.
                    eventPushSubject.onNext(gson.fromJson(resp.body, object : TypeToken<EventPush>() {}.type))
                } catch (e: Exception) {
                }
            }
            else -> {
                // Replies with an empty or unknown reqId are dropped; a found callback has already
                // been removed from the map.
                val callback = peekCallback(resp.reqId) ?: return
                val respStatus = resp.status
                try {
                    if (respStatus != RemoteProtocol.StatusCode.SERVER_CODE_REQUEST_SUCCESS) {
                        // The error text is the body's "msg" field when the body is non-empty and
                        // has one, otherwise "". For example, status not success with body
                        // {"msg":"x"} throws MessageException(status, "x").
                        val errorMsg = if (!resp.body.isNullOrEmpty() && (
                                        respStatus == RemoteProtocol.StatusCode.MINIPROGRAM_SEND_LIMIT ||
                                                respStatus == RemoteProtocol.StatusCode.OUT_DATED)) {
                            JSONObject(resp.body).let {
                                if (it.has("msg")) it.get("msg") as String else ""
                            }
                        } else if (resp.body.isNullOrEmpty()) {
                            ""
                        } else {
                            JSONObject(resp.body).let {
                                if (it.has("msg")) it.get("msg") as String else ""
                            }
                        }
                        throw MessageException(respStatus, errorMsg)
                    }
                    // On success, the adapter for callback.type decodes the body; an empty body is
                    // reported as CODE_BODY_IS_NULL instead.
                    val typeAdapter = gson.getAdapter(callback.type)
                    if (resp.body.isNullOrEmpty()) {
                        throw MessageException(
                                RemoteProtocol.StatusCode.CODE_BODY_IS_NULL,
                                RemoteProtocol.StatusMapper.map(RemoteProtocol.StatusCode.CODE_BODY_IS_NULL)
                        )
                    }
                    callback.call(typeAdapter.fromJson(resp.body))
                } catch (e: MessageException) {
                    callback.onError(e)
                } catch (e: MalformedJsonException) {
                    callback.onError(MessageException(RemoteProtocol.StatusCode.CODE_IO_EXCEPTION))
                } catch (e: JsonParseException) {
                    callback.onError(MessageException(RemoteProtocol.StatusCode.CODE_IO_EXCEPTION))
                } catch (e: IllegalStateException) {
                    callback.onError(MessageException(RemoteProtocol.StatusCode.CODE_IO_EXCEPTION))
                } catch (e: IOException) {
                    callback.onError(MessageException(RemoteProtocol.StatusCode.CODE_IO_EXCEPTION))
                }
            }
        }
    }

    /**
     * A missing "kdt_id" leaves the stored value unchanged; a body that is not a JSON object sets
     * it to "".
     */
    private fun parseKdtId(resp: String?) {
        try {
            val j = JSONObject(resp)
            if (j.has("kdt_id")) {
                AdminIdStore.kdtId = j.getString("kdt_id") ?: ""
            }
        } catch (e: Exception) {
            AdminIdStore.kdtId = ""
        }
    }

    /**
     * 解析身份信息
     */
    private fun parseUserId(resp: String?) {
        // Same rules as parseKdtId for the "admin_id" field.
        try {
            val j = JSONObject(resp)
            if (j.has("admin_id")) {
                AdminIdStore.adminId = j.getString("admin_id") ?: ""
            }
        } catch (e: Exception) {
            AdminIdStore.adminId = ""
        }
    }

    /**
     * Removes as well as returns, so a second lookup for the same reqId yields null.
     */
    private fun peekCallback(requestId: String?): Callback? {
        return if (requestId.isNullOrEmpty()) null else callbacks.remove(requestId)
    }

    private fun pushCallback(reqId: String, callback: Callback) {
        callbacks[reqId] = callback
    }

    /**
     * Once the count reaches 30 without unlimited retry, publishes IM_SERVER_INVALID, shows a
     * toast and stops. The count rises only when online and ignoreNetwork is false, so offline
     * attempts and timeouts are not counted. With the count at 0, thirty counted disconnects are
     * retried and the thirty-first gives up.
     */
    private fun reconnect(ignoreNetwork: Boolean = false) {
        if (retryConnectTimes >= RECONNECT_THRESHOLD && !unLimitedRetry) {
            connectSubject.onNext(State.IM_SERVER_INVALID)
            Toast.makeText(context, R.string.zanim_connect_im_server_failed, Toast.LENGTH_LONG).show()
            return
        }
        if (NetworkUtil.isNetWorkAvailable(context) && !ignoreNetwork) {
            retryConnectTimes++
        }
        val pushToBackMills = RECONNECT_INTERVAL
        mainHandler.postDelayed({
            connectAndAuth()
        }, pushToBackMills)
    }

    /**
     * Sends the connect request and then, right behind it, the login, but only if auth() has saved
     * a token and channel types.
     */
    private fun connectAndAuth() {
        connect()
        token?.let {
            channelTypes?.let { channelTypes ->
                internalAuth(it, channelTypes, loginBiz)
            }
        }
    }

    fun connectObservable(): Observable<Int> {
        return connectSubject
    }

    fun eventPushObservable(): Observable<EventPush> {
        return eventPushSubject
    }

    fun pushObservable(): Observable<Response> {
        return pushSubject
    }

    fun connectChangeObservable(): Observable<StateChange> {
        return connectChangeSubject
    }

    fun isAuthenticated(): Boolean {
        return authenticated
    }

    /**
     * True only when the service is bound and the service has reported a connected state.
     */
    fun isConnected(): Boolean {
        return connectedToRemote && connectedToService
    }

    fun setUnLimitedRetryEnable(enable: Boolean) {
        unLimitedRetry = enable
    }

    /**
     * 开启服务
     */
    fun startUp() {
        // When bindService returns false, nothing is bound and shutdown will skip unbinding.
        if (isStarted) {
            return
        } else {
            isStarted = true
        }
        bindService = context.bindService(Intent(context, CoreService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * 关闭服务
     */
    fun shutdown() {
        // Does nothing unless startUp ran; unbind failures are swallowed and cleanUp still runs.
        if (!isStarted) return
        if (bindService) {
            try {
                context.unbindService(this)
                bindService = false
            } catch (e: Exception) {
            }
        }
        cleanUp()
    }

    /**
     * Registers clientMessenger with the service before replaying the pre-bind queue, so that
     * message goes out first.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        serviceMessenger = Messenger(service)
        connectedToService = true
        try {
            Message.obtain().let {
                it.what = RequestCode.REQUEST_CLIENT_MESSENGER
                it.data.putParcelable("DATA", clientMessenger)
                serviceMessenger?.send(it)
            }
        } catch (e: Exception) {
        }

        flushPendingQueue(serviceConnectPendingQueue)
    }

    /**
     * Resets all state; nothing here rebinds or reconnects.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        cleanUp()
    }

    override fun onBindingDied(name: ComponentName?) {
        cleanUp()
    }

    /**
     * Heartbeat request of reqType 1 with no callback; its reply reaches heartbeat.pong in parse.
     * needAuth defaults to true, so it is queued while not logged in.
     */
    override fun ping() {
        val reqId = createUniqueId()
        val reqInfo = Request(
                RemoteProtocol.IM_VERSION,
                1,
                createUniqueId()
        )
        val data = Bundle().apply { putString("DATA", gson.toJson(reqInfo)) }
        sendToServer(RequestCode.REQUEST_MSG, reqId, data)
    }

    /**
     * Disconnects with preferToReconnect true, so the disconnected state that follows schedules a
     * reconnect.
     */
    override fun breakDown() {
        disconnect(preferToReconnect = true)
    }

    fun auth(
            token: String,
            channelTypes: String,
            loginBiz: String?
    ) {
        // Credentials are kept so connectAndAuth can log in again after each reconnect.
        this.token = token
        this.channelTypes = channelTypes
        this.loginBiz = loginBiz
        internalAuth(token, channelTypes, loginBiz)
    }

    /**
     * 建立连接
     */
    fun connect() {
        // Sets preferToReconnect even when already connected; the connect request itself is
        // skipped while connectedToRemote is true.
        preferToReconnect = true
        if (!connectedToRemote) {
            val data = Bundle().apply {
                putString("HOST", host)
                putInt("PORT", port)
            }
            sendToServer(RequestCode.REQUEST_CONNECT_SERVER, createUniqueId(), data, false)
        }
    }

    /**
     * 断开连接
     *
     * @param preferToReconnect 断开后是否重连
     */
    fun disconnect(preferToReconnect: Boolean = false) {
        // The flag is stored even when not connected, which changes the handling of a later
        // disconnected state.
        this.preferToReconnect = preferToReconnect
        if (connectedToRemote) {
            sendToServer(RequestCode.REQUEST_DISCONNECT_SERVER, createUniqueId(), Bundle.EMPTY, false)
        }
    }

    /**
     * 主动断开之前发出的某些请求
     */
    fun dropRequest(reqId: String) {
        // Removes the stored callback and any entry in the auth queue; a request already sent is
        // not recalled, and serviceConnectPendingQueue is not searched.
        try {
            peekCallback(reqId)
            synchronized(remoteAuthPendingQueue) {
                remoteAuthPendingQueue.find { it.reqId == reqId }?.let {
                    remoteAuthPendingQueue.remove(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun createUniqueId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * 异步发送请求到server service
     */
    open fun sendToServer(
            what: Int,
            reqId: String,
            args: Bundle,
            callback: Callback
    ) {
        // Stores the callback before sending, so the reply always finds it; needAuth takes its
        // default of true.
        pushCallback(reqId, callback)
        sendToServer(what, reqId, args)
    }

    private fun sendToServer(
            what: Int,
            reqId: String,
            args: Bundle? = Bundle.EMPTY,
            needAuth: Boolean = true
    ) {
        // Binding is checked before login, so an unbound client queues every request in
        // serviceConnectPendingQueue regardless of needAuth.
        if (!connectedToService) {
            PendingParameter(what, reqId, needAuth, args).apply {
                serviceConnectPendingQueue.add(this)
            }
            return
        }
        if (!authenticated && needAuth) {
            PendingParameter(what, reqId, needAuth, args).apply {
                synchronized(remoteAuthPendingQueue, {
                    remoteAuthPendingQueue.add(this)
                })
            }
            return
        }
        internalSendToServer(what, args)
    }

    /**
     * Message what 1 carries a connection-state change and what 2 carries a server reply under
     * "DATA".
     */
    inner class ResponseHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 连接状态变化
                1 -> msg.data.run {
                    // getInt returns 0 for a missing key.
                    val state = getInt("CONNECTION_STATE")
                    val des = getString("CONNECTION_MESSAGE") ?: "none message"
                    val code = getInt("CONNECTION_CODE")
                    onStateChanged(state)
                    when (state) {
                        // 已断开
                        2 -> {
                            // A timeout code passes ignoreNetwork true to reconnect, so that
                            // attempt is not counted toward the limit.
                            authenticated = false
                            connectedToRemote = false
                            heartbeat.stop()
                            if (preferToReconnect) {
                                reconnect(code == ConnectionCode.CONN_TIME_OUT)
                            }
                        }
                        // 已连接
                        1 -> {
                            // A successful connection restarts the retry budget from zero.
                            connectedToRemote = true
                            retryConnectTimes = 0
                        }
                    }
                }
                // 服务端响应
                2 -> msg.data.run {
                    val json = getString("DATA")
                    try {
                        // Any exception from parse, including a JSONException, is swallowed here.
                        parse(json)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
