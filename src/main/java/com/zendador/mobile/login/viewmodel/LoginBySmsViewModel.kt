/*
 * Backs an SMS login screen and also completes WeChat-code logins. The country code and the
 * send-button flag live in the SavedStateHandle and are exposed as read-only LiveData. The phone
 * number is a plain field, and each change to it recomputes the button flag from the number's
 * length and the current country code. Sending the SMS and exchanging a WeChat code both run in
 * viewModelScope. Each reports through a MediatorLiveData: it posts a value on success, or null
 * from the block passed to remoteDataHandlerWithMain when an exception is caught.
 */
package com.zendador.mobile.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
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
import unnamed.SessionHolder.INSTANCE as SessionHolder
import unnamed.SharedInstances
import android.text.TextUtils.isEmpty

class LoginBySmsViewModel(
    mApplication: Application, savedStateHandle: SavedStateHandle
) : LoginBaseViewModel() {
    companion object {
        const val KEY_COUNTRY_CODE: String = "country_code"
        const val KEY_SEND_SMS_BTN_ENABLE: String = "send_sms_btn_enable"
        const val CHINA_COUNTRY_CODE: String = "+86"
    }

    var savedState: SavedStateHandle = savedStateHandle
        private set

    private val loginRepo: LoginApi = ApiFactory2.create(
        LoginApi::class.java
    )

    /**
     * getLiveData ties this LiveData to the saved key. Calling savedState.set on that key updates
     * it, which is why the setters below write to the handle and not to the MutableLiveData.
     */
    private val _countryCode: MutableLiveData<String> = savedState.getLiveData(KEY_COUNTRY_CODE, CHINA_COUNTRY_CODE)
    val countryCodeData: LiveData<String> = _countryCode

    private val _sendSmsBtnEnable: MutableLiveData<Boolean> = savedState.getLiveData(KEY_SEND_SMS_BTN_ENABLE, false)
    val sendSmsBtnEnableData: LiveData<Boolean> = _sendSmsBtnEnable

    /**
     * This is not kept in the saved state, so it is empty after the model is recreated until
     * onPhoneNumberChanged runs again. The SMS request sends it unchanged.
     */
    private var phoneNumber: String = ""

    val sendSmsResult = MediatorLiveData<Boolean?>()

    /**
     * The UI can tell three results apart: a non-empty certificate, an empty string for a
     * completed login, and null after an error.
     */
    val wxBindCert = MediatorLiveData<String?>()

    fun loginByWxCode(code: String) {
        viewModelScope.launch(SharedInstances.secondValue) {
            try {
                val response: NodeRsp<LoginInfo>? = loginRepo.loginByWxCode(
                    ConfigAccessor.version,
                    code, SessionHolder.token
                )
                val loginInfo: LoginInfo? = ResponseHandler.unwrap<LoginInfo?>(response)
                // A null loginInfo or userInfo also leaves cert null, so that case takes the else
                // branch and dispatches the event with whatever loginInfo holds.
                val cert = loginInfo?.userInfo?.wxAuthBindMobileCert
                // A non-empty certificate is handed to the UI; otherwise the login is finished here
                if (!cert.isNullOrEmpty()) {
                    wxBindCert.postValue(cert)
                } else {
                    LoginManager2.dispatchEvent(LoginEvent(1, loginInfo))
                    wxBindCert.postValue("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                remoteDataHandlerWithMain<Any?>(e) {
                    wxBindCert.postValue(null)
                }
            }
        }
    }

    // +86 numbers must have exactly 11 digits, other regions at least 6
    fun updateSendSmsButtonState() {
        // Only the length is checked, not whether the characters are digits. For example, "+86"
        // with a 10-character number gives false, while "+1" with the same number gives true.
        // setCountryCode does not call this, so the flag keeps the old rule until the number
        // changes again.
        val enable: Boolean = if (_countryCode.value == CHINA_COUNTRY_CODE) phoneNumber.length == 11 else phoneNumber.length >= 6
        savedState.set(KEY_SEND_SMS_BTN_ENABLE, enable)
    }

    fun setCountryCode(countryCode: String) {
        // An empty code falls back to "+86", so this setter never stores an empty string.
        savedState.set(KEY_COUNTRY_CODE, if (isEmpty(countryCode)) CHINA_COUNTRY_CODE else countryCode)
    }

    fun sendSmsCaptchaCommonWithBehaviorCheck(behaviorToken: String) {
        viewModelScope.launch(SharedInstances.secondValue) {
            try {
                // The same fallback is applied here because the saved key may be missing (null) or
                // empty when the request runs.
                val countryCode = savedState.get<String?>(KEY_COUNTRY_CODE)
                val countryCodeCopy = if (countryCode != null) {
                    if (isEmpty(countryCode)) CHINA_COUNTRY_CODE else countryCode
                } else CHINA_COUNTRY_CODE
                val response: NodeRsp<Boolean>? = loginRepo.sendSmsWithBehaviorToken(
                    countryCodeCopy,
                    phoneNumber, behaviorToken, ConfigAccessor.duration
                )
                val result: Boolean? = ResponseHandler.unwrap<Boolean?>(response)
                // postValue is used because the coroutine's context is
                // SharedInstances.secondValue, and postValue may be called from any thread.
                sendSmsResult.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                remoteDataHandlerWithMain<Any?>(e) { sendSmsResult.postValue(null) }
            }
        }
    }

    fun onPhoneNumberChanged(phoneNum: String) {
        this.phoneNumber = phoneNum
        updateSendSmsButtonState()
    }
}
