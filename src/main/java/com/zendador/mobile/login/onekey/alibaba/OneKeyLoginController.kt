/*
 * Sends a carrier one-key login token, or a token plus bind-mobile certificate, to the login API
 * on a background coroutine in the app-wide scope, then reports the outcome on the main thread. A
 * response with code 0 has its data dispatched as a login event before the callback's onSuccess; a
 * nonzero code becomes a coded exception whose message is toasted, while any other exception gets
 * a generic network-error toast. Both failure paths call onError and onFallback, and the finally
 * block dismisses the auth page on main, then quits the login page.
 */
package com.zendador.mobile.login.onekey.alibaba

import android.content.Context
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CodedException as ApiException
import unnamed.ApiFactory2
import unnamed.AppScopes
import unnamed.ConfigAccessor.INSTANCE as ConfigAccessor
import unnamed.LoginApi
import unnamed.LoginCallback
import unnamed.LoginEvent
import unnamed.LoginManager2
import unnamed.OneKeyLoginManager
import unnamed.LoginTracker.INSTANCE as OneKeyTracker
import unnamed.StringIds
import unnamed.ToastUtils

internal class OneKeyLoginController(val context: Context) {

    private val loginApi: LoginApi = ApiFactory2.create(LoginApi::class.java)

    /**
     * Runs block on the main dispatcher and suspends until it finishes, so the callback and UI
     * calls stay in order with the background steps around them.
     */
    suspend fun withMain(block: suspend CoroutineScope.() -> Unit) =
        withContext(Dispatchers.Main) { block() }

    /**
     * Code 0 returns data; any other code, such as 1001, throws ApiException(1001, msg), which the
     * caller's first catch handles before the generic Exception catch.
     */
    private fun <T> checkResponse(rsp: NodeRsp<T>): T =
        if (rsp.code == 0) rsp.data
        else throw ApiException(rsp.code, rsp.msg)

    private fun showError(e: ApiException, callback: LoginCallback) {
        // The network-error string is used only when the exception carries no message.
        ToastUtils.show(e.message ?: context.getString(StringIds.networkError))
        callback.onError(e.errorCode, e)
        callback.onFallback(context)
    }

    fun oneKeyLoginApi(token: String, carrier: String, callback: LoginCallback) {
        OneKeyTracker.trackLoginApi()
        AppScopes.appScope.launch(Dispatchers.Default) {
            try {
                val rsp = loginApi.loginByMobileRapidAuthV2(
                    mobileToken = token,
                    carrier = carrier,
                    platformType = ConfigAccessor.version
                )
                checkResponse(rsp).run {
                    LoginManager2.dispatchEvent(LoginEvent(1, this))
                }
                // onSuccess runs only after the login event has been dispatched, and the success
                // is tracked after the main-thread callback returns.
                withMain { callback.onSuccess() }
                OneKeyTracker.trackLoginApiSuccess()
            } catch (e: ApiException) {
                OneKeyTracker.trackLoginApiFailed()
                withMain { showError(e, callback) }
            } catch (e: Exception) {
                OneKeyTracker.trackLoginApiFailed()
                withMain {
                    callback.onError(-1, e)
                    callback.onFallback(context)
                    ToastUtils.show(context.getString(StringIds.networkError))
                }
            } finally {
                // quitLoginPage runs after the dismiss has finished, back on the background
                // dispatcher.
                withMain { OneKeyLoginManager.dismissAuthPage() }
                OneKeyLoginManager.quitLoginPage()
            }
        }
    }

    fun oneKeyLoginBindApi(token: String, wxAuthBindMobileCert: String, callback: LoginCallback) {
        OneKeyTracker.trackBindApi()
        AppScopes.appScope.launch(Dispatchers.Default) {
            try {
                val rsp = loginApi.loginByWxAuthUnionIdWithBindMobileV2(
                    accessToken = token,
                    wxAuthBindMobileCert = wxAuthBindMobileCert,
                    platformType = ConfigAccessor.version
                )
                checkResponse(rsp).run {
                    LoginManager2.dispatchEvent(LoginEvent(1, this))
                }
                // On success this path calls quitLoginPage before onSuccess, and the finally block
                // calls it again.
                OneKeyLoginManager.quitLoginPage()
                withMain { callback.onSuccess() }
                OneKeyTracker.trackBindApiSuccess()
            } catch (e: ApiException) {
                OneKeyTracker.trackBindApiFailed()
                withMain { showError(e, callback) }
            } catch (e: Exception) {
                OneKeyTracker.trackBindApiFailed()
                withMain {
                    callback.onError(-1, e)
                    callback.onFallback(context)
                    ToastUtils.show(context.getString(StringIds.networkError))
                }
            } finally {
                withMain { OneKeyLoginManager.dismissAuthPage() }
                OneKeyLoginManager.quitLoginPage()
            }
        }
    }

}
