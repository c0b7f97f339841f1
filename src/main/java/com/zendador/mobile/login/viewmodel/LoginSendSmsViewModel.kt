/*
 * Backs the SMS-code step of the login flow. It reads the phone number, country code and WeChat
 * bind certificate from the SavedStateHandle, and each public method sends one LoginApi request on
 * the IO dispatcher. Results reach the page through LiveData: loadingState gets true after a
 * successful call and false from a failure block, passwordCertificate signals that a step has
 * finished, and smsSendResult carries the outcome of sending an SMS. Successful login and bind
 * calls also dispatch a LoginEvent to LoginManager2. Failures are printed and then handed to
 * remoteDataHandlerWithMain, along with a block that posts the failure value.
 */
package com.zendador.mobile.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zendador.mobile.login.ui.base.LoginBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AesEncryptor
import unnamed.ApiFactory2
import unnamed.ConfigAccessor.INSTANCE as ConfigAccessor
import unnamed.LoginApi
import unnamed.LoginEvent
import unnamed.LoginManager2
import unnamed.Tracker as StatTracker
import unnamed.ToastUtils

class LoginSendSmsViewModel(application: Application, val savedStateHandle: SavedStateHandle) : LoginBaseViewModel() {
    /**
     * Defaults to 1 when the caller supplied no sms_act_type.
     */
    val smsActType = savedStateHandle.get<Int>("sms_act_type") ?: 1
    private val aesEncryptor = AesEncryptor("PLACEHOLDER_KEY_", "PLACEHOLDER__IV_", "AES/CBC/ISO10126Padding")
    private val _phoneDisplayText = MutableLiveData<String>()
    val phoneDisplayText: LiveData<String>
        get() = _phoneDisplayText
    private val behaviorToken = savedStateHandle.getLiveData("auth_code", false)
    val smsSendResult = MediatorLiveData<Boolean>()
    val passwordCertificate = MediatorLiveData<String>()
    val loadingState = MediatorLiveData<Boolean>()
    private val wechatBindMobile = MutableLiveData<String>()
    private val loginApi = ApiFactory2.create(LoginApi::class.java)

    init {
        // The display text starts with a space, for example " +86 13800000000". Unlike the request
        // code, a blank country code is shown as it is; only a missing one becomes +86.
        _phoneDisplayText.value = " ${savedStateHandle.get<String?>("country_code") ?: "+86"} ${savedStateHandle.get<String>("phone_number") ?: ""}"
        wechatBindMobile.value = savedStateHandle.get<String>("wechat_bind_mobile") ?: ""
    }

    fun loginBySmsCaptchaWithBehaviorToken(smsCaptcha: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing or blank country code falls back to +86, so " " is sent as +86. If
                // phone_number is missing, the !! below throws, and the catch block treats it as a
                // failed call.
                val countryCode = savedStateHandle.get<String?>("country_code")?.let {
                    if (it.isBlank()) "+86" else it
                } ?: "+86"
                val response = ResponseHandler.unwrap(
                    loginApi.loginBySmsCaptchaWithBehaviorToken(
                        countryCode = countryCode,
                        mobile = savedStateHandle.get<String>("phone_number")!!,
                        smsCaptcha = smsCaptcha,
                        platformType = ConfigAccessor.version,
                        sceneType = ConfigAccessor.duration
                    )
                )
                // Posted only after unwrap returns without throwing; the catch path posts false
                // instead.
                loadingState.postValue(true)
                LoginManager2.dispatchEvent(LoginEvent(1, response))
                // The empty string acts as a completion signal for the page and is posted after
                // the LoginEvent carrying the response has been dispatched.
                passwordCertificate.postValue("")
                StatTracker.track("SmsLoginApiSuccess", "LoginSendSmsPage")
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure state and the tracking event are set inside the block given to the
                // base-class handler.
                remoteDataHandlerWithMain(e) {
                    loadingState.postValue(false)
                    StatTracker.track("SmsLoginApiFailed", "LoginSendSmsPage")
                }
            }
        }
    }

    fun resetPasswordBySmsCaptchaPreVerification(smsCaptcha: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val countryCode = savedStateHandle.get<String?>("country_code")?.let {
                    if (it.isBlank()) "+86" else it
                } ?: "+86"
                val response = ResponseHandler.unwrap(
                    loginApi.resetPasswordBySmsCaptchaPreVerification(
                        countryCode = countryCode,
                        mobile = savedStateHandle.get<String>("phone_number")!!,
                        smsCaptcha = smsCaptcha,
                        platformType = ConfigAccessor.version
                    )
                )
                loadingState.postValue(true)
                // Posts the certificate from the response, or an empty string when the response or
                // its certificate is null or empty.
                if (!response?.initPasswordCertificate.isNullOrEmpty()) passwordCertificate.postValue(response?.initPasswordCertificate ?: "")
                else passwordCertificate.postValue("")
            } catch (e: Exception) {
                e.printStackTrace()
                remoteDataHandlerWithMain(e) {
                    loadingState.postValue(false)
                }
            }
        }
    }

    fun loginByWxAuthUnionIdWithBindMobile(smsCaptcha: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val countryCode = savedStateHandle.get<String?>("country_code")?.let {
                    if (it.isBlank()) "+86" else it
                } ?: "+86"
                // Sends the bind certificate stored in init, or an empty string if the saved state
                // had none.
                val response = ResponseHandler.unwrap(
                    loginApi.bindWxMobileBySms(
                        countryCode = countryCode,
                        mobile = savedStateHandle.get<String>("phone_number")!!,
                        smsCaptcha = smsCaptcha,
                        wxAuthBindMobileCert = wechatBindMobile.value ?: "",
                        platformType = ConfigAccessor.version,
                        sceneType = ConfigAccessor.limit
                    )
                )
                loadingState.postValue(true)
                // passwordCertificate is set through value, which LiveData allows only on the main
                // thread, so the dispatch and the set stay together in the withMain block.
                withMain {
                    LoginManager2.dispatchEvent(LoginEvent(1, response))
                    passwordCertificate.value = ""
                }
                StatTracker.track("BindMobileApiSuccess", "LoginSendSmsPage")
            } catch (e: Exception) {
                e.printStackTrace()
                remoteDataHandlerWithMain(e) {
                    loadingState.postValue(false)
                    StatTracker.track("BindMobileApiFailed", "LoginSendSmsPage")
                }
            }
        }
    }

    fun sendCommonSms(sceneType: Int) {
        // Checked before launching, so a missing or empty number shows a toast and starts no
        // request.
        if (savedStateHandle.get<CharSequence>("phone_number").isNullOrEmpty()) {
            ToastUtils.show("手机号异常，请退出重试")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val countryCode = savedStateHandle.get<String?>("country_code")?.let {
                    if (it.isBlank()) "+86" else it
                } ?: "+86"
                val response = ResponseHandler.unwrap(
                    loginApi.sendSmsCommon(
                        countryCode = countryCode,
                        mobile = savedStateHandle.get<String>("phone_number")!!,
                        sceneType = sceneType
                    )
                )
                // The unwrapped Boolean is posted as it is, while the failure block posts null.
                // Observers can therefore see true, false or null.
                smsSendResult.postValue(response)
            } catch (e: Exception) {
                e.printStackTrace()
                remoteDataHandlerWithMain(e) {
                    smsSendResult.postValue(null)
                }
            }
        }
    }
}
