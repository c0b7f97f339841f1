/*
 * Singleton that runs the IM client's lifecycle in the main process. startUp runs once: it
 * registers IMLifecycle hooks, picks a connection factory and authenticates if the account is
 * logged in. Through AppStartup it then queues one-off data fetches and attaches a process
 * lifecycle observer, which calls imResume and imStop. logout, onSwitchStore and stopIM reuse the
 * same disconnect/shutdown and startUp/connect/auth steps on the API from Factory. The channel,
 * application and imConfig that startUp stores are read by the later calls.
 */
package com.youzan.mobile.zanim

import android.app.Application
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.remote.ZanRemote
import com.youzan.mobile.zanim.config.ZanIMConfig
import com.youzan.mobile.zanim.eventpush.EventPushLifecycleRegisty
import com.youzan.mobile.zanim.eventpush.IMEventPush
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.util.ProcessUtil
import unnamed.AppStartup
import io.reactivex.Observable

@Keep
object ZanIMManager {

    private val accountStore by lazy {
        ZanAccount.services().accountStore()
    }

    /**
     * Only ever set to true here, so the guard in startUp also blocks a second startUp with a
     * different config.
     */
    private var started = false
    private var channel: String? = null
    /**
     * The first resume follows right after startUp has already authenticated, so imResume skips it
     * and only later resumes re-authenticate.
     */
    private var firstResume = true
    /**
     * Stays null until imAuth runs, and onSwitchStore skips its permission and channel fetches
     * while it is null.
     */
    private var application: Application? = null

    /**
     * Callbacks run in insertion order: caller-supplied extensions first, then the event-push and
     * Dkf registries.
     */
    private val lifecycleRegistry = mutableListOf<IMLifecycle>()

    lateinit var imConfig: ZanIMConfig

    private fun appInMainProcess(app: Application) =
            app.packageName == ProcessUtil.getProcessName()

    private fun appIslogin() = accountStore.isLogin()

    /**
     * Always starts up and connects. Authentication and user registration happen only when logged
     * in and a channel is set. The id lambdas are evaluated at that moment, so they read the
     * current user config.
     */
    private fun imAuth(im: ZanIM,
                       application: Application, admini: () -> String,
                       kdtid: () -> String,
                       loginBiz: String?
    ) {
        this.application = application
        im.startUp()
        im.connect()
        if (appIslogin()) {
            channel?.let { channel ->
                im.auth(ZanAccount.services().accountStore().token(), channel, loginBiz)
                UserFactory.register(application, admini.invoke(), kdtid.invoke())
            }

        }
    }

    /**
     * Outside the main process nothing happens except clearing firstResume.
     */
    internal fun imResume(im: ZanIM,
                          application: Application, admini: () -> String,
                          kdtid: () -> String, loginBiz: String?
    ) {
        if (appInMainProcess(application) && !firstResume) {
            imAuth(im,application,  admini, kdtid,  loginBiz)
            lifecycleRegistry.forEach { it.onIMResume() }
        }
        firstResume = false
    }

    /**
     * Unlike stopIM, this also notifies every registered lifecycle of the stop.
     */
    internal fun imStop(im: ZanIM, application: Application) {
        if (appInMainProcess(application)) {
            im.disconnect()
            im.shutdown()
            lifecycleRegistry.forEach { it.onIMStop() }
        }
    }

    val api: ZanIM?
        get() = Factory.get()?.getAPI()

    /**
     * When no API exists it returns an error Observable instead of throwing. Otherwise teardown
     * and listener notification happen right away, before the returned logout Observable is
     * subscribed.
     */
    fun logout(): Observable<String> {
        val im = api
        return if (im != null) {
            im.disconnect()
            im.shutdown()
            lifecycleRegistry.forEach { it.onIMLogout() }
            im.logout()
                    .map { "ok" }
        } else {
            Observable.error<String>(Throwable("IM not ready"))
        }
    }

    /**
     * Restarts the connection for the new store. If channel is null, the early return also skips
     * the onIMSwitchShop notification.
     */
    fun onSwitchStore() {
        val im = api
        if (im != null) {
            stopIM()
            im.startUp()
            im.connect()
            if (appIslogin()) {
                val token = ZanAccount.services().accountStore().token()
                val channel = channel ?: return
                im.auth(token, channel, imConfig.loginBiz)
                application?.let {
                    IMPermissionManager.fetchPermissionSetting(it)
                    ChannelManager.requestChannels()
                }
            }
            lifecycleRegistry.forEach { it.onIMSwitchShop() }
        }
    }

    fun startUp(
            application: Application,
            imConfig: ZanIMConfig,
            extensionLifecycle: List<IMLifecycle> = mutableListOf()
    ) {
        // 仅在 主进程 执行 IM 初始化
        if (!appInMainProcess(application)) return
        // 重复执行拦截
        if (started) {
            return
        }
        started = true
        val yarn = System.currentTimeMillis()

        // Cleared before refilling so the registry holds only this call's hooks.
        lifecycleRegistry.clear()
        // 初始化各种生命周期化的对象
        lifecycleRegistry += extensionLifecycle
        lifecycleRegistry += EventPushLifecycleRegisty
        lifecycleRegistry += DkfLifecycleRegisty
        lifecycleRegistry.forEach { it.onIMCreate() }
        (System.currentTimeMillis() - yarn)

        this.imConfig = imConfig
        channel = imConfig.channel
        val ip = imConfig.connectionConfig?.ip()
        // A custom endpoint needs both values. For example, an ip with a missing port defaults the
        // port to 0, which selects ZanRemote's client.
        val port = imConfig.connectionConfig?.port() ?: 0
        val okhttpClient = imConfig.connectionConfig?.okhttpClient()
        (System.currentTimeMillis() - yarn)

        // 初始化 IM Factory
        if (ip != null && port != 0) {
            FactoryImpl.register(application, okhttpClient, ip, port)
        } else {
            FactoryImpl.register(application, ZanRemote.getHttpClient())
        }

        (System.currentTimeMillis() - yarn)
        // Without an API there is no authentication and no lifecycle observer.
        val api = this.api ?: return
        api.roleFetcher = {
            imConfig.userConfig.role()
        }
        // Missing ids become empty strings when passed to UserFactory.register.
        val admininfo: () -> String = { imConfig.userConfig.adminId() ?: "" }
        val kdtinfo: () -> String = { imConfig.userConfig.kdtId() ?: "" }
        (System.currentTimeMillis() - yarn)
        // 登录 IM
        imAuth(api, application, admininfo, kdtinfo, imConfig.loginBiz)

        //register process lifecycle listener
        (System.currentTimeMillis() - yarn)
        AppStartup.attach(application) {
            // Returning false removes this idle handler after one run, so the fetches and
            // subscription happen once.
            Looper.myQueue().addIdleHandler {
                // 拉取用户权限配置
                IMPermissionManager.fetchPermissionSetting(application)

                // 请求 Channels
                ChannelManager.requestChannels()

                // 拉取客服白名单
                DkfLifecycleRegisty.fetchUnreadWhiteList()
                api.connectObservable().filter {
                    // Fires IMEventPush.onImResume on every transition to IM_AUTH_OK, not just the
                    // first.
                    it == State.IM_AUTH_OK
                }.subscribeSafely { IMEventPush.onImResume() }
                false
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(IMLifecycleObserver(
                    imResume = { imResume(api, application, admininfo, kdtinfo, ZanIMManager.imConfig.loginBiz) },
                    imStop = { imStop(api, application) }
            ))
        }
        (System.currentTimeMillis() - yarn)
    }

    /**
     * Disconnects and shuts down the IM.
     */
    fun stopIM() {
        // Does nothing when the API is absent and notifies no lifecycle hooks.
        val api = this.api
        if (api != null) {
            api.disconnect()
            api.shutdown()
        }
    }

}
