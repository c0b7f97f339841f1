/*
 * Checks whether the user has finished WeChat channel authorization and, if not, sends them either
 * to a configured target or to an in-app guide. Both public entry points make the same
 * fetchAuthInfo call, turn a nonzero response code into a CodedException via parseResponse, and
 * show a loading window that the finally block hides. The suspend variant returns the result,
 * while the callback variant runs on the activity's lifecycle scope and reports on the main
 * thread. Errors become a toast and a false result.
 */
package com.zendador.max.common.wxvideowindow

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zendador.max.common.wxvideowindow.guide.GuideCode
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiFactory2
import unnamed.AppContextHolder
import unnamed.CodedException
import unnamed.ContextUtils
import unnamed.DensityUtils
import unnamed.Loading
import unnamed.GuideAuthHandler
import unnamed.MessageIds
import unnamed.Navigator2
import unnamed.StateHolder
import unnamed.ToastUtils
import unnamed.AuthApi2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class WechatChannelController(val context: Context) {

    private val api = ApiFactory2.instance.create(AuthApi2::class.java)

    suspend fun withMain(block: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.Main) { block() }
    }

    /**
     * Only a CodedException supplies its own text; any other exception, or a null or empty
     * message, falls back to the default message string. The callback then gets false on the main
     * thread.
     */
    private suspend fun handleAuthException(e: Exception, callBack: (Boolean) -> Unit) {
        val errorMessage = if (e is CodedException) e.message else ""
        val showMessage = (if (errorMessage.isNullOrEmpty()) DensityUtils.getString(MessageIds.DEFAULT_MESSAGE) else errorMessage).toString()
        withMain {
            ToastUtils.show(showMessage)
            callBack(false)
        }
    }

    // Throws a CodedException when the response code is not 0
    private fun <T> parseResponse(rsp: NodeRsp<T>): T {
        if (rsp.code != 0) {
            throw CodedException(rsp.code, rsp.msg)
        }
        return rsp.data
    }

    private fun hideWindowOnMain() {
        AppContextHolder.runOnMainThread { Loading.hide(context) }
    }

    private fun showWindowOnMain() {
        AppContextHolder.runOnMainThread { Loading.show(context) }
    }

    suspend fun authWechatChannelWindow(isAuthH5: Boolean): Boolean {
        var allAuthed = false
        showWindowOnMain()
        try {
            // suspendCoroutineUninterceptedOrReturn hands this coroutine's continuation to
            // fetchAuthInfo, so the call suspends here until the API resumes it with a response.
            val channelNodeData = parseResponse(suspendCoroutineUninterceptedOrReturn { api.fetchAuthInfo(it) })
            // allAuthed == 0 means authorization is complete; a missing value counts as not authorized
            if (channelNodeData?.allAuthed ?: 1 == 0) {
                allAuthed = true
            } else {
                if (isAuthH5) {
                    val wxAuthStateTargetKey = StateHolder.wechatChannelConfig?.wxAuthStateTargetKey
                    Navigator2.instance.navigate(context, wxAuthStateTargetKey)
                } else {
                    withMain {
                        GuideAuthHandler.dispatchGuide(context, GuideCode.WECHAT_CHANNEL_AUTH)
                    }
                }
            }
        } catch (e: Exception) {
            // The error callback does nothing here, so a failure only shows the toast and the
            // method returns false.
            handleAuthException(e) { }
        } finally {
            hideWindowOnMain()
        }
        return allAuthed
    }

    fun authWechatChannelWindow(isAuthH5: Boolean, callBack: (allAuthed: Boolean) -> Unit) {
        (ContextUtils.getActivity(context) as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            showWindowOnMain()
            try {
                val channelNodeData = parseResponse(suspendCoroutineUninterceptedOrReturn { api.fetchAuthInfo(it) })
                withMain {
                    if (channelNodeData?.allAuthed ?: 1 == 0) {
                        callBack(true)
                    } else {
                        // The caller hears false before the navigation or guide starts, and on the
                        // same main-thread pass.
                        callBack(false)
                        if (isAuthH5) {
                            val wxAuthStateTargetKey = StateHolder.wechatChannelConfig?.wxAuthStateTargetKey
                            Navigator2.instance.navigate(context, wxAuthStateTargetKey)
                        } else {
                            GuideAuthHandler.dispatchGuide(context, GuideCode.WECHAT_CHANNEL_AUTH)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a nonzero response code, reaches the caller as false
                // through handleAuthException.
                handleAuthException(e, callBack)
            } finally {
                hideWindowOnMain()
            }
        }
    }
}
