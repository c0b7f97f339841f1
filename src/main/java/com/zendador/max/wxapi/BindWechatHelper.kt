/*
 * Links a WeChat account in three steps. register stores a completion callback, registers a local
 * receiver for "WX_BIND" broadcasts, ties its removal to the activity's destruction and starts
 * WeChat authorization. When a broadcast brings a code, the receiver unregisters itself and
 * bindWechat posts the code to the backend in the activity's lifecycleScope. A response code of 0
 * runs the callback, while any other code, a null response or an exception shows a toast.
 */
package com.zendador.max.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.ApiFactory2
import unnamed.ToastUtils
import unnamed.WeChatShareHelper
import unnamed.WxBindApi
import unnamed.WxBindStrings
import unnamed.ContextUtils
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BindWechatHelper(private val context: Context) {
    private val api: WxBindApi =
        ApiFactory2.create(WxBindApi::class.java)
    /**
     * Each register call replaces this, so only the latest callback runs after a bind succeeds.
     */
    private var onBound: (() -> Unit)? = null

    // 清空此变量并取消注册的操作通过 AppContextHolder.runOnMainThread 执行
    private var receiver: BindCodeBroadcastReceiver? = null

    /**
     * If the context does not resolve to an AppCompatActivity, nothing is launched and no toast
     * appears.
     */
    fun bindWechat(code: String) {
        (ContextUtils.getActivity(context) as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
            val rsp: NodeRsp<Boolean>? = try {
                // The coroutine's continuation is passed as the last argument, so the call
                // suspends until api.bindWechat resumes it with the response.
                suspendCoroutineUninterceptedOrReturn { api.bindWechat(10, code, WeChatShareHelper.INSTANCE.appId, it) }
            } catch (e: Exception) {
                null
            }
            if (rsp == null || rsp.code != 0) {
                // The server's message is shown unless it is null or empty, in which case the
                // generic bind-failed string is used.
                ToastUtils.show(rsp?.msg?.takeIf { it.isNotEmpty() } ?: context.getString(WxBindStrings.bindFailed))
                return@launch
            }
            withContext(Dispatchers.Main) {
                onBound?.invoke()
            }
        }
    }

    inner class BindCodeBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent, a missing extra or an empty code all count as a failed bind.
            val code = intent?.getStringExtra("WX_BIND_CODE")
            if (code.isNullOrEmpty()) {
                ToastUtils.showRes(WxBindStrings.bindFailed)
                return
            }
            // 拿到 WX code 后立即取消注册。
            unregisterOnMainThread()
            bindWechat(code)
        }
    }

    /**
     * The field is read and cleared in the same main-thread block, so a second call finds null and
     * unregisters nothing.
     */
    fun unregisterOnMainThread() {
        AppContextHolder.runOnMainThread {
            val r = receiver
            receiver = null
            if (r != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(r)
            }
        }
    }

    fun register(callback: () -> Unit) {
        onBound = callback
        // If a receiver is already registered, another register call only swaps the callback and
        // restarts authorization.
        if (receiver == null) {
            val intentFilter = IntentFilter("WX_BIND")
            val r = BindCodeBroadcastReceiver()
            LocalBroadcastManager.getInstance(context).registerReceiver(r, intentFilter)
            (ContextUtils.getActivity(context) as? LifecycleOwner)?.also {
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            unregisterOnMainThread()
                        }
                    }
                }
                it.lifecycle.addObserver(observer)
            }
            receiver = r
        }
        // This runs on every register call, even when the receiver was already in place.
        WeChatShareHelper.INSTANCE.authorizeLogin()
    }
}
