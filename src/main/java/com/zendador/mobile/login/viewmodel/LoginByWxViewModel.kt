/*
 * Exchanges a WeChat authorization code for a login and reports the result through wxLoginResult.
 * A non-empty wxAuthBindMobileCert from the unwrapped response is posted as-is. Otherwise a
 * LoginEvent is dispatched, an empty string is posted and a success event is tracked. Any
 * exception is passed to remoteDataHandlerWithMain, whose block posts null and tracks a failure.
 */
package com.zendador.mobile.login.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zendador.mobile.login.ui.base.LoginBaseViewModel
import com.zendador.mobile.logincore.repo.data.LoginInfo
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.launch
import unnamed.ApiFactory2
import unnamed.ConfigAccessor.INSTANCE as ConfigAccessor
import unnamed.LoginApi
import unnamed.LoginEvent
import unnamed.LoginManager2
import unnamed.Tracker
import unnamed.SessionHolder.INSTANCE as SessionHolder
import unnamed.SharedInstances

class LoginByWxViewModel(
    mApplication: Application, savedStateHandle: SavedStateHandle
) : LoginBaseViewModel() {
    private val loginRepo: LoginApi = ApiFactory2.create(
        LoginApi::class.java
    )
    /**
     * It holds the certificate, "" for a completed login, or null after an error.
     */
    val wxLoginResult = MediatorLiveData<String?>()
    fun loginByWxCode(code: String) {
        viewModelScope.launch(SharedInstances.secondValue) {
            try {
                val response: NodeRsp<LoginInfo>? = loginRepo
                    .loginByWxCode(
                        ConfigAccessor.version, code, SessionHolder.token
                    )
                val loginInfo: LoginInfo? = ResponseHandler.unwrap<LoginInfo?>(response)
                val bindCert = loginInfo?.userInfo?.wxAuthBindMobileCert
                // If loginInfo or userInfo is null, bindCert is null too, so the else branch
                // dispatches a login event with that loginInfo.
                if (!bindCert.isNullOrEmpty()) {
                    wxLoginResult.postValue(bindCert)
                } else {
                    LoginManager2.dispatchEvent(LoginEvent(1, loginInfo))
                    wxLoginResult.postValue("")
                    // Success is tracked only on this branch, not when a certificate is posted.
                    Tracker.track("WechatLoginSuccess", "LoginHomePage")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                remoteDataHandlerWithMain<Any?>(e) {
                    wxLoginResult.postValue(null)
                    // The failure is tracked only if remoteDataHandlerWithMain invokes this block.
                    Tracker.track("WechatLoginFailed", "LoginHomePage")
                }
            }
        }
    }
}
