/*
 * Keeps the reset-password screen's phone number and country code in the SavedStateHandle, so they
 * survive process recreation. setMobile stores the number and then recomputes the reset-button
 * flag from the stored number and the current country code. sendCommonSms reads the same keys,
 * falling back to the logged-in user's mobile and to "+86". It then calls the SMS API in a
 * coroutine and posts the unwrapped result to resetSendEnabled, or null if the call fails.
 */
package com.zendador.mobile.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zendador.mobile.login.ui.base.LoginBaseViewModel
import kotlinx.coroutines.launch
import unnamed.AesEncryptor
import unnamed.ApiFactory2
import unnamed.LoginApi
import unnamed.ConfigAccessor.INSTANCE as Param
import unnamed.SharedInstances
import android.text.TextUtils
import unnamed.LoginUserHolder.INSTANCE as LoginUserHolder

class LoginResetPwdViewModel(
    mApplication: Application,
    private var stateHandle: SavedStateHandle,
) : LoginBaseViewModel() {
    private val cipher: AesEncryptor =
        AesEncryptor(AES_KEY, AES_IV, AES_PADDING)
    private val api: LoginApi = ApiFactory2.instance.create(
        LoginApi::class.java)

    val mobile: String? = stateHandle.get<String>(MOBILE)

    val phoneNumberDisplay = MutableLiveData<String>()

    val resetButton: MutableLiveData<Boolean> =
        stateHandle.getLiveData(RESET_BTN_ENABLE, false)

    val countryCode: MutableLiveData<String> = stateHandle.getLiveData(COUNTRY_CODE, "+86")

    val resetSendEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    private val errorMessage: MediatorLiveData<String> = MediatorLiveData()

    val resetSendEnabledLive: LiveData<Boolean> get() = resetButton

    val countryCodeLive: LiveData<String> = countryCode

    init {
        // Display text is " <country code> <mobile>"
        val countryCode =
            (stateHandle.get<String>(COUNTRY_CODE)
                ?: LoginUserHolder.getUserInfo()?.countryCode ?: "+86")
        // The number falls back from the saved state to the logged-in user and then to an empty
        // string, so the text never shows "null"; for example "+86" and "13800000000" give " +86
        // 13800000000".
        val n = stateHandle.get<String>(MOBILE) ?: LoginUserHolder.getUserInfo()?.mobile ?: ""
        phoneNumberDisplay.value = " $countryCode $n"
    }

    fun updateResetButton() {
        val mobile = stateHandle.get<String>(MOBILE) ?: ""
        // For "+86" the number must be exactly 11 characters; any other code accepts 6 or more.
        // For example, "+1" with "5551234" gives true, while "+86" with 10 characters gives false.
        resetButton.value = if (countryCode.value == "+86") {
            mobile.length == PHONE_NUM_LEN
        } else {
            mobile.length >= 6
        }
    }

    fun setCountryCode(countryCode: String) {
        // An empty code is stored as "+86". countryCode is this key's live data, so it follows the
        // change, but the button flag is recomputed only on the next updateResetButton call.
        stateHandle[COUNTRY_CODE] = if (TextUtils.isEmpty(countryCode)) "+86" else countryCode
    }

    fun setMobile(phoneNum: String) {
        // The number must be stored first, because updateResetButton reads it back from the state
        // handle rather than from the argument.
        stateHandle[MOBILE] = phoneNum
        updateResetButton()
    }

    fun sendCommonSms() {
        // Unlike updateResetButton, this falls back to the logged-in user's mobile when no number
        // was entered.
        val mobile = stateHandle.get<String>(MOBILE) ?: LoginUserHolder.getUserInfo()?.mobile ?: ""
        val countryCode =
            stateHandle.get<String>(COUNTRY_CODE)?.let { if (TextUtils.isEmpty(it)) "+86" else it } ?: "+86"
        viewModelScope.launch(SharedInstances.getSecondValue()) {
            try {
                val rsp = api.sendSmsCommon(
                    countryCode, mobile, Param.maxValue)
                // Any exception from the request or from unwrapping goes to the catch block below,
                // so resetSendEnabled receives either the result or null.
                val bool = ResponseHandler.unwrap(rsp)

                resetSendEnabled.postValue(bool)
            }catch (e:Exception){
                e.printStackTrace()
                remoteDataHandlerWithMain(e){
                    resetSendEnabled.postValue(null)
                }
            }
        }
    }

    companion object {
        private const val AES_KEY = "AES_KEY_PLACEHOLDER"
        private const val AES_IV = "AES_IV_PLACEHOLDER"
        private const val AES_PADDING = "AES/CBC/ISO10126Padding"
        /**
         * These are state-handle keys; MOBILE and country_code match the names the set-password
         * screen reads.
         */
        private const val MOBILE = "MOBILE"
        private const val COUNTRY_CODE = "country_code"
        private const val RESET_BTN_ENABLE = "RESET_BTN_ENABLE"
        private const val PHONE_NUM_LEN = 11
    }
}
