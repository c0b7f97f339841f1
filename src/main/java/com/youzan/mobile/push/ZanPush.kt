/*
 * Registers the device with a push service, sends the resulting token to a remote node service,
 * and lets callers pause, resume, switch or drop that service. A single object holds all the
 * state: the stored adapter, the connection now in use, the token string, the kdtId and userId,
 * and an initing flag that blocks overlapping registrations. Each registration goes through
 * registerInternal. It opens the adapter's first connection, falls back to the backup on an error
 * or timeout, and retries itself after a delay. When a registration ends, by success or error, the
 * flag is cleared and one queued action from pendingActions runs.
 */
package com.youzan.mobile.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import androidx.annotation.Keep
import com.tencent.mmkv.MMKV
import com.youzan.mobile.push.connection.GetuiPushConnection
import com.youzan.mobile.push.connection.HuaweiPushConnection
import com.youzan.mobile.push.connection.PushConnection
import com.youzan.mobile.push.exception.PushInitException
import com.youzan.mobile.push.exception.TokenNullException
import com.youzan.mobile.push.ext.InitialExtKt.runOnlyOnce
import com.youzan.mobile.push.remote.MessageStatus
import com.youzan.mobile.push.remote.PushRemoteNodeService.INSTANCE as PushRemoteNodeService
import com.youzan.mobile.push.util.NotificationUtil
import com.youzan.mobile.push.util.PlatformUtil
import com.youzan.mobile.push.util.PrivacyPolicyUtil.Companion as PrivacyPolicyUtil
import com.youzan.mobile.push.util.PushNetworkUtil.INSTANCE as PushNetworkUtil
import com.youzan.mobile.push.ZanPushLogger.INSTANCE as ZanPushLogger
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Keep stops the shrinker from removing or renaming this object, which is reached as a singleton
 * from outside.
 */
@Keep
object ZanPush {

    /**
     * Holds actions deferred while a registration is running. Each finished registration runs only
     * the head of the list, so several queued actions take several registrations to drain.
     */
    val pendingActions: MutableList<() -> Unit> = mutableListOf()

    /**
     * Returns the combined token string stored by the last successful registration, or null before
     * any registration has completed.
     */
    val deviceToken: String?
        get() = initedToken

    /**
     * Does nothing unless the connection recorded last is the Getui singleton; in that case it
     * asks that connection to resume with the given activity.
     */
    @JvmStatic
    fun makeSureGetuiAlive(activity: Activity) {
        val connection = nowInitedPushConnection
        if (connection == GetuiPushConnection.INSTANCE) {
            ZanPushLogger.appendlog("GetuiPushConnection resume")
            GetuiPushConnection.INSTANCE.resumeConnection(activity)
        }
    }

    /**
     * The cap is checked with > in registerInternal. With the network up, a failing registration
     * retries six times (retryTimes passes the check at 0 through 5 and is incremented each time)
     * before PushInitException is emitted.
     */
    private val MAX_RETRY = 5

    private var adapter: PushPlatformAdapter? = null

    /**
     * Counts only the retries made while the network was available; failures while offline retry
     * without adding to it.
     */
    private var retryTimes = 0

    /**
     * True from the start of a registration until its success or error callback. Both register
     * entry points refuse to start while it is set, and triggerRebootPush queues its work instead.
     */
    private var initing = false

    /**
     * Both ids start at 0 and are sent with every log update; userId is also used when the token
     * is uploaded or deleted.
     */
    private var kdtId: Long = 0
    private var userId: Long = 0
    private var accountAdapter: AccountAdapter? = null

    /**
     * Everything before the return runs as soon as this is called: the connection choice, storing
     * the adapter, MMKV setup and writing the notification settings. The returned chain then
     * drives the connect, fallback and retry steps.
     */
    private fun registerInternal(application: Application, adapter: PushPlatformAdapter): Observable<PushToken> {
        val context = application.applicationContext
        //log notification setting info whether notification is enabled
        NotificationUtil.logNotificationSetting(context)
        val firstConnection = adapter.firstConnection(context)
        val backupConnection = adapter.backupConnection(context, firstConnection)
        // Timeouts are in seconds. A value of 0 means no limit and is turned into Long.MAX_VALUE
        // below.
        val firstConnectionTimeout = adapter.firstConnectionTimeoutSeconds(context, firstConnection)
        val backupConnectionTimeout = adapter.backupConnectionTimeoutSeconds(context, backupConnection)

        nowInitedPushConnection = firstConnection
        // A PlatformAdapterWrapper, such as the one switchToGetui builds, is not stored, so later
        // resumeNormalPush and reboot calls reuse the unwrapped adapter.
        if (adapter !is PlatformAdapterWrapper) {
            ZanPush.adapter = adapter
        }

        // MMKV must be initialized before defaultMMKV() is used below. runOnlyOnce keys this on
        // "mmkv", so retries and later registrations skip it.
        runOnlyOnce("mmkv") {
            MMKV.initialize(application)
            PushApplifecycle.bind(application)
        }
        // Title, content, icon and the enable flag are written under GetuiPushService keys;
        // registerWithPlatformAdapter reads the enable flag back to log it.
        MMKV.defaultMMKV().encode(
            "com.youzan.mobile.push.receiver.GetuiPushService.title",
            adapter.notificationConfiguration(application).title())
        MMKV.defaultMMKV().encode(
            "com.youzan.mobile.push.receiver.GetuiPushService.content",
            adapter.notificationConfiguration(application).content())
        MMKV.defaultMMKV().encode(
            "com.youzan.mobile.push.receiver.GetuiPushService.icon",
            adapter.notificationConfiguration(application).icon())
        MMKV.defaultMMKV().encode(
            "com.youzan.mobile.push.receiver.GetuiPushService.enable_notification",
            adapter.notificationConfiguration(application).enableNotification())

        val firstObservable = firstConnection.open(application, adapter.initByNotificationWay(context, firstConnection))
        // For example, a firstConnectionTimeout of 10 gives the first connection 10 seconds. A
        // value of 0 becomes Long.MAX_VALUE, so only an error switches to the backup.
        val timeout1 = if (firstConnectionTimeout == 0L) Long.MAX_VALUE else firstConnectionTimeout
        return firstObservable
            .timeout(timeout1, TimeUnit.SECONDS)
            .onErrorResumeNext(
                Observable
                    .fromCallable {
                        ZanPushLogger.appendlog("connection: $firstConnection error occurs or timeout, switch to $backupConnection")
                        // The failed first connection is closed, and the backup is recorded as
                        // current before it is opened.
                        firstConnection.close(context)
                        nowInitedPushConnection = backupConnection
                    }
                    .flatMap {
                        backupConnection.open(application, adapter.initByNotificationWay(context, backupConnection))
                    })
            .timeout(
                if (firstConnectionTimeout == 0L || backupConnectionTimeout == 0L) Long.MAX_VALUE else firstConnectionTimeout + backupConnectionTimeout,
                TimeUnit.SECONDS)
            .onErrorResumeNext(
                Observable
                    .fromCallable {
                        // Reached when the backup fails, or when the whole chain runs past the
                        // first plus backup timeout counted from subscription. For example, 10 and
                        // 20 give 30 seconds in total, and a 0 in either one removes this limit.
                        ZanPushLogger.appendlog("backupconnection :$backupConnection timeout")
                        backupConnection.close(context)
                        nowInitedPushConnection = backupConnection
                    }
                    .flatMap {
                        // The network state decides whether this failure counts toward MAX_RETRY.
                        PushNetworkUtil.networkAvailable(application.applicationContext)
                    }
                    .doOnNext {
                        ZanPushLogger.appendlog("network available: $it")
                    }
                    .flatMap { networkAvailable ->
                        if (networkAvailable && retryTimes > MAX_RETRY) {
                            // Gives up only when the network is available and the retry budget is
                            // spent; with no network it keeps retrying every retryInterval
                            // seconds.
                            Observable.error<PushToken>(PushInitException())
                        } else {
                            // The counter rises when the timer is subscribed. registerInternal
                            // then runs again, re-reads the connections and timeouts from the
                            // adapter, and starts over from the first connection.
                            Observable.timer(adapter.retryInterval(context), TimeUnit.SECONDS).doOnSubscribe {
                                if (networkAvailable) {
                                    retryTimes++
                                }
                                ZanPushLogger.appendlog("zanpush init error, retry")
                            }.flatMap {
                                registerInternal(application, adapter)
                            }
                        }

                    })
    }

    /**
     * Subscribes internally and turns the PushToken into a string, which it binds to the remote
     * service. It then logs device diagnostics. On success or failure it clears initing, uploads
     * the log and runs the next pending action.
     */
    @SuppressLint("CheckResult")
    fun registerWithPlatformAdapter(application: Application,
                                    adapter: PushPlatformAdapter) {

        // A second call made while a registration is running is dropped, not queued.
        if (initing) {
            ZanPushLogger.appendlog("initing...try later")
            return
        }
        initing = true

        // The log is cleared so that the log sent to updatelog at the end covers only this
        // registration.
        ZanPushLogger.clearlog()

        registerInternal(application, adapter)
            .map {
                // The token string is passway, an underscore and the device token, plus
                // _notification when byNotification is set. For example, getui with abc and
                // byNotification true gives getui_abc_notification.
                ZanPushTracker.trackPushChannel(application, it.passway, PlatformUtil.brand)
                "${it.passway}_${it.deviceToken}${if (it.byNotification) "_notification" else ""}"
            }
            .flatMap {
                // initedToken must be set before bindToken, which fails with TokenNullException
                // when it is empty.
                initedToken = it
                bindToken(application.applicationContext)
            }
            .doOnNext {
                // Diagnostics only: logs the stored enable flag, the notification permission, and
                // the notification and music stream volumes against their maximums.
                val sp = MMKV.defaultMMKV()
                val enableNotification =
                    sp.decodeBool("com.youzan.mobile.push.receiver.GetuiPushService.enable_notification", false)
                val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
                val musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                ZanPushLogger.appendlog("是否开启前台通知（常驻的消息条）: ${if (enableNotification) "是" else "否"}")
                ZanPushLogger.appendlog("是否打开通知权限: ${if (!NotificationUtil.isNotificationEnabled(application)) "否" else "是"}")
                ZanPushLogger.appendlog(
                    "后台推送音量: ${ringVolume}, 范围为 0 - ${audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)}"
                )
                ZanPushLogger.appendlog(
                    "前台推送音量: ${musicVolume}, 范围为 0 - ${audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}"
                )
                // Vendor checks are wrapped so that a failure while reading ROM or HMS Core
                // versions is only printed and does not end the registration with an error.
                try {
                    ZanPushLogger.appendlog("Android Version：${Build.VERSION.SDK_INT}")
                    when {
                        PlatformUtil.isHuawei() -> {
                            ZanPushLogger.appendlog("EMUI Version：${PlatformUtil.eMUIVersion}")
                            // Looks for the com.huawei.hwid package among the installed packages
                            // and, if it is found, logs and tracks its versionName.
                            PrivacyPolicyUtil.getInstalledPackages(application, 0)?.apply {
                                this.find { it.packageName == "com.huawei.hwid" }?.let {
                                    ZanPushLogger.appendlog("HMS-CoreVersion：${it.versionName}")
                                    ZanPushTracker.trackHMSCoreVersion(application, it.versionName)
                                }
                            }
                        }
                        PlatformUtil.isMIUI() -> {
                            ZanPushLogger.appendlog("MIUI Version：${PlatformUtil.MIUIVersion}")
                        }
                        PlatformUtil.isFlyme() -> {
                            ZanPushLogger.appendlog("Flyme Version：${PlatformUtil.flymeVersion}")
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .subscribe({

                // initing is cleared before triggerNextAction so that a queued reboot action can
                // start a new registration.
                initing = false
                ZanPushLogger.appendlog("zanpush init success")

                PushRemoteNodeService.updatelog(application.applicationContext, initedToken ?: "", kdtId, userId)

                triggerNextAction()
            }) {
                // Errors from any step end here, including TokenNullException from bindToken and
                // PushInitException after the retries. The log is still uploaded, with initedToken
                // or an empty string when it is null.
                it.printStackTrace()
                initing = false
                ZanPushLogger.appendlog("error: ${it.message}")
                "Zanpush init error, log is \n${ZanPushLogger.getlog()}"

                PushRemoteNodeService.updatelog(application.applicationContext, initedToken ?: "", kdtId, userId)

                triggerNextAction()
            }
    }

    /**
     * Runs the oldest pending action and only then removes it, so an action that throws stays at
     * the head of the list.
     */
    private fun triggerNextAction() {
        if (pendingActions.size > 0) {
            val action = pendingActions[0]
            action.invoke()
            pendingActions.removeAt(0)
        }
    }

    /**
     * While a registration is running, the reboot is queued, and triggerNextAction runs it when
     * that registration ends.
     */
    fun triggerRebootPush() {
        if (initing) {
            pendingActions.add { rebootAction(this) }
        } else {
            rebootAction(this)
        }
    }

    /**
     * Needs a top activity and a stored adapter. Without a top activity nothing happens. Without
     * an adapter, the token-upload tracking still runs but no registration starts.
     */
    private fun rebootAction(push: ZanPush) {
        val top = PushApplifecycle.instance().topActivity ?: return
        ZanPushTracker.uploadPushToken(top.application, "settingUpdate")
        push.registerWithPlatformAdapter(top.application, adapter ?: return)
        HuaweiPushConnection.connectResolveActivity(top)

    }

    /**
     * Uses a DefaultPlatformAdapter, which registerInternal then stores as the adapter.
     */
    fun register(application: Application) {
        registerWithPlatformAdapter(application, DefaultPlatformAdapter())
    }

    fun registerWithCallback(application: Application): Observable<PushToken> {
        return registerWithCallbackAndPlatformAdapter(application, DefaultPlatformAdapter())
    }

    /**
     * Set by both register paths and not cleared by unregisterPush.
     */
    private var initedToken: String? = null

    fun registerWithCallback(application: Application,
                             adapter: PushPlatformAdapter): Observable<PushToken> {
        return registerWithCallbackAndPlatformAdapter(application, adapter)
    }

    /**
     * The caller subscribes and receives the PushToken. initing is set at call time, not at
     * subscription. The token is stored through toToken() but is not passed to bindToken. A call
     * made while initing gets an error Observable at once.
     */
    fun registerWithCallbackAndPlatformAdapter(application: Application,
                                               adapter: PushPlatformAdapter): Observable<PushToken> {
        if (initing) {
            return Observable.error(Throwable("INITING, CHECK UR LIFECYCLE!"))
        }
        initing = true
        ZanPushLogger.clearlog()

        return registerInternal(application, adapter)
            .doOnNext {
                initing = false
                initedToken = it.toToken()

                PushRemoteNodeService.updatelog(
                    application.applicationContext, initedToken ?: "", kdtId, userId)

                triggerNextAction()
            }.doOnError {
                initing = false
                it.printStackTrace()
                ZanPushLogger.appendlog("error: ${it.message}")
                "Zanpush init error, log is \n${ZanPushLogger.getlog()}"
                PushRemoteNodeService.updatelog(
                    application.applicationContext, initedToken ?: "", kdtId, userId)

                triggerNextAction()
            }
    }

    /**
     * Records the deletion with the tracker, then asks the remote service to delete the token for
     * userId and maps the response to its isSuccessful flag.
     */
    fun unbindToken(context: Context): Observable<Boolean> {
        ZanPushTracker.deletePushToken(context)
        return PushRemoteNodeService
            .deleteToken(context, userId)
            .map { it.isSuccessful }
    }

    /**
     * Fails with TokenNullException when no token is stored. Otherwise it uploads the log with
     * kdtId and userId, then uploads the token for userId.
     */
    fun bindToken(context: Context): Observable<Boolean> {
        if (TextUtils.isEmpty(initedToken)) {
            return Observable.error(TokenNullException())
        }

        PushRemoteNodeService.updatelog(context, this.initedToken!!, kdtId, userId)

        return PushRemoteNodeService.uploadtoken(
            context, this.initedToken!!, userId)
    }


    /**
     * Both delegate to the connection recorded last and do nothing before any registration.
     */
    fun pausePush(context: Context) {
        nowInitedPushConnection?.pausePush(context)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun resumePush(context: Context) {
        nowInitedPushConnection?.resumePush(context)
    }

    fun getAdapter(): PushPlatformAdapter? {
        return this.adapter
    }

    fun setAdapter(adapter: PushPlatformAdapter?) {
        this.adapter = adapter
    }

    fun getAccountAdapter(): AccountAdapter? {
        return this.accountAdapter
    }

    fun setAccountAdapter(accountAdapter: AccountAdapter?) {
        this.accountAdapter = accountAdapter
    }

    /**
     * These ids are used by later log and token calls; changing them does not resend anything.
     */
    fun setKdtId(kdtId: Long) {
        this.kdtId = kdtId
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    /**
     * Set by registerInternal to the first connection, and moved to the backup when the first
     * connection fails or times out.
     */
    private var nowInitedPushConnection: PushConnection? = null
    fun nowInitedPushConnection(): PushConnection? {
        return nowInitedPushConnection
    }
    /**
     * Acts only when the current connection is a HuaweiPushConnection.
     */
    fun connectResolveActivity(activity: Activity) {
        if (nowInitedPushConnection != null && nowInitedPushConnection is HuaweiPushConnection) {
            HuaweiPushConnection.connectResolveActivity(activity)
        }
    }
    /**
     * Replaces any earlier processor; the wrapper is kept in the internal messageProcessorDelegate
     * property.
     */
    fun registerMessageProcessor(messageProcessor: BusinessMessageProcessor) {
        this.messageProcessorDelegate = MessageProcessorDelegate(messageProcessor)
    }

    @get:JvmName("getMessageProcessorDelegate\$pushlib_release")
    internal var messageProcessorDelegate: MessageProcessorDelegate? = null

    /**
     * Closes the current connection before registering again with the stored adapter. With no
     * adapter, the connection stays closed. It is not queued while initing, so a call during a
     * registration only closes the connection and logs.
     */
    fun resumeNormalPush() {
        val top = PushApplifecycle.instance().topActivity ?: return
        nowInitedPushConnection?.close(top.application)
        ZanPushTracker.uploadPushToken(top.application, "settingUpdate")
        registerWithPlatformAdapter(top.application, adapter ?: return)
        HuaweiPushConnection.connectResolveActivity(top)

    }

    /**
     * Uses the same close-and-register steps, but wraps the stored adapter in
     * PlatformAdapterWrapper, which registerInternal does not store.
     */
    fun switchToGetui() {
        val top = PushApplifecycle.instance().topActivity ?: return
        nowInitedPushConnection?.close(top.application)
        ZanPushTracker.uploadPushToken(top.application, "settingUpdate")
        registerWithPlatformAdapter(top.application, PlatformAdapterWrapper(adapter ?: return))
    }

    /**
     * Reports the message with this uid to the remote service as CLICKED.
     */
    fun markMessageClicked(context: Context, uid: String) {
        PushRemoteNodeService.updateStatus(context, uid, MessageStatus.CLICKED)
    }

    /**
     * Closes the current connection and contacts the server only when a token is stored; with
     * none, it emits true at once.
     */
    fun unregisterPush(context: Context): Observable<Boolean> {
        nowInitedPushConnection?.close(context)
        return if (TextUtils.isEmpty(initedToken)) {
            Observable.just(true)
        } else {
            unbindToken(context)
        }
    }
}
