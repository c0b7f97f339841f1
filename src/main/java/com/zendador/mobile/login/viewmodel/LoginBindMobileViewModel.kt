/*
 * Holds the state of the phone-binding screen. The country code and the send button's enabled flag
 * live in SavedStateHandle, so they survive process recreation. The typed phone number is kept
 * only in a field. onPhoneNumChanged stores the number and recomputes the flag. sendSms calls the
 * login API on the IO dispatcher and posts either the unwrapped result or null into bindResult,
 * tracking success or failure.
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
import unnamed.ApiFactory2
import unnamed.ConfigAccessor.INSTANCE as ConfigAccessor
import unnamed.LoginApi
import android.text.TextUtils
import unnamed.Tracker

class LoginBindMobileViewModel(mApplication: Application, val savedStateHandle: SavedStateHandle) :
    LoginBaseViewModel() {

    private val api = ApiFactory2.create(LoginApi::class.java)

    /**
     * Yields "+86" when no code has been saved yet.
     */
    private val mCountryCode = savedStateHandle.getLiveData("country_code", "+86")

    val countryCode: LiveData<String> = mCountryCode

    private val sendSmsEnabledMutable = savedStateHandle.getLiveData("send_sms_btn_enable", false)
    val sendSmsEnabled: LiveData<Boolean> = sendSmsEnabledMutable

    /**
     * Not saved in the handle, so after recreation it is empty until onPhoneNumChanged runs again.
     */
    private var phoneNum = ""

    /**
     * Has no sources added; it is filled only by postValue calls from sendSms.
     */
    val bindResult = MediatorLiveData<Boolean>()

    private val wechatMobileMutable = MutableLiveData<String>()
    val wechatMobile: LiveData<String> = wechatMobileMutable

    fun sendSms() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing or empty saved code falls back to "+86".
                val countryCodeTemp = savedStateHandle.get<String>("country_code")?.let {
                    if (TextUtils.isEmpty(it)) "+86" else it
                } ?: "+86"
                val id = ConfigAccessor.limit
                val result = api.sendSmsCommon(countryCodeTemp, phoneNum, id)
                // postValue is used because this runs on an IO thread.
                bindResult.postValue(result.unwrap())
                Tracker.track("BindCodeApiSuccess", "BindingPhonePage")
            } catch (e: Exception) {
                e.printStackTrace()
                e.remoteDataHandlerWithMain {
                    // Null marks failure, as opposed to a posted result.
                    bindResult.postValue(null)
                    Tracker.track("BindCodeApiFailed", "BindingPhonePage")
                }
            }
        }
    }

    /**
     * With "+86" the number must be exactly 11 characters; for any other code, 6 or more is
     * enough, so "+1" with "555123" enables the button.
     */
    fun updateSendSmsEnabled() {
        savedStateHandle["send_sms_btn_enable"] = if (mCountryCode.value == "+86")
            phoneNum.length == 11 else phoneNum.length >= 6
    }

    fun onPhoneNumChanged(phoneNum: String) {
        this.phoneNum = phoneNum
        updateSendSmsEnabled()
    }

    fun onCountryCodeChanged(countryCode: String) {
        // An empty code is stored as "+86", the same default used elsewhere.
        savedStateHandle["country_code"] = countryCode.let {
            if (TextUtils.isEmpty(it)) "+86" else it
        }
    }

    init {
        // Read once at construction; an absent key gives an empty string.
        wechatMobileMutable.value = savedStateHandle.get<String>("wechat_bind_mobile") ?: ""
    }

}
