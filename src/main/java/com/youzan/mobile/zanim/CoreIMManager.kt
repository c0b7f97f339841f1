/*
 * Starts the IM client once per process, only in the main process, and ties its connection to the
 * app lifecycle: each later resume reconnects and authenticates again, and each stop disconnects
 * and shuts down. The channel given to startUp is kept for every later auth call. api is read from
 * IMFactory on each access and is null until startUp has registered it, so before then stopIM and
 * onSwitchStore do nothing and logout emits an error.
 */
package com.youzan.mobile.zanim

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.youzan.mobile.account.AccountStore
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.zanim.util.ProcessUtil
import io.reactivex.Observable
import unnamed.ContextRunner

object CoreIMManager {
    private val accountStore by lazy { ZanAccount.services().accountStore() }
    val api: ZanIM? get() = IMFactory.get()?.getApi()
    private var channel: String? = null
    private var started = false

    private fun appInMainProcess(application: Application) =
        application.packageName == ProcessUtil.getProcessName()

    private fun appIslogin() = accountStore.isLogin

    /**
     * Starts and connects the client, then authenticates with the account token only when the user
     * is logged in and startUp has stored a channel.
     */
    private fun imAuth(im: ZanIM) {
        im.startUp()
        im.connect()
        if (appIslogin() && channel != null) {
            val token = ZanAccount.services().accountStore().token()
            channel?.let {
                im.auth(token, it)
            }
        }
    }

    private var firstResume = true
    @SuppressLint("CheckResult")
    @VisibleForTesting
    internal fun imResume(im: ZanIM, application: Application) {
        // The first resume is skipped because startUp has already run imAuth; every later resume
        // reconnects.
        if (appInMainProcess(application) && !firstResume) {
            imAuth(im)
        }
        firstResume = false
    }

    @VisibleForTesting
    internal fun imStop(im: ZanIM, application: Application) {
        if (appInMainProcess(application)) {
            im.disconnect()
            im.shutdown()
        }
    }

    fun logout(): Observable<String> {
        api?.let {api ->
            api.disconnect()
            api.shutdown()
            // Disconnects and shuts down before logging out, then maps the server result to "ok".
            return api.logout().map {
                "ok"
            }
        }
        return Observable.error(Throwable("IM not ready"))
    }

    fun onSwitchStore() {
        api?.let { api ->
            stopIM()
            api.startUp()
            api.connect()
            if (appIslogin()) {
                val token = ZanAccount.services().accountStore().token()
                channel?.let {
                    api.auth(token, it)
                }
            }
        }
    }

    /**
     * 启动方法
     * [skipLifecycle] 跳过生命周期接管
     */
    fun startUp(application: Application, channel: String, skipLifecycle: Boolean = false, key: String? = null, type: Int = 0) {
        // started is set before the process check, so a call from a non-main process also blocks
        // any later startUp in that process.
        if (started) return
        started = true
        if (appInMainProcess(application)) {
            CoreIMManager.channel = channel
            // The keyed registration is used only when key is non-null and type is non-zero.
            if (key == null || type == 0) {
                IMFactory.register(application, Gson())
            } else {
                IMFactory.register(application, Gson(), key, type)
            }

            api?.let { im ->
                imAuth(im)
                if (!skipLifecycle) {
                    ContextRunner.run(application) {
                        ProcessLifecycleOwner.get().lifecycle.addObserver(
                            IMLifecycleObserver(
                                { imResume(im, application) },
                                { imStop(im, application) }
                            )
                        )
                    }
                }
            }

        }
    }

    fun stopIM() {
        api?.let {api ->
            api.disconnect()
            api.shutdown()
        }
    }

    /**
     * Same as startUp with lifecycle handling on and no key.
     */
    fun startUp(application: Application, channel: String) {
        startUp(application, channel, false, null, 0)
    }
}
