/*
 * Holds the set-password screen state: the password text, the button flag and the show-password
 * flag all live in the SavedStateHandle. onPasswordChanged stores the text and then recomputes the
 * button flag from the password length. onSetPasswordClick encrypts the password and sends it with
 * the certificate, country code and mobile taken from the state handle. It posts an empty string
 * on success or the error message on failure, and records a tracking event for each outcome.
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
import unnamed.Tracker
import unnamed.ApiFactory2
import unnamed.LoginApi
import unnamed.SharedInstances
import android.text.TextUtils

class LoginSetPwdViewModel(
    mApplication: Application,
    var stateHandle: SavedStateHandle,
) : LoginBaseViewModel() {

    private val cipher: AesEncryptor =
        AesEncryptor(AES_KEY, AES_IV, AES_PADDING)
    private val api: LoginApi = ApiFactory2.instance.create(
        LoginApi::class.java)
    /**
     * The number is read once at construction; if the key is absent it is empty.
     */
    val mobile: String = stateHandle.get<String>(MOBILE) ?: ""

    val setPassword: MutableLiveData<String> = stateHandle.getLiveData(PASSWORD, "")
    val setPwdBtn: MutableLiveData<Boolean> = stateHandle.getLiveData(LOGIN_BTN_ENABLE, false)
    val setPwdBtnLive: LiveData<Boolean> get() = setPwdBtn
    val passwordShow: MutableLiveData<Boolean> = stateHandle.getLiveData(IS_SHOW_PASSWORD, false)
    /**
     * This certificate is passed as the first argument of setPassword; it is empty when no value
     * was saved.
     */
    private val initPasswordCertificate = stateHandle.get<String>(KEY_INIT_PASSWORD_CERTIFICATE) ?: ""
    val smsType = stateHandle.get<Int>(KEY_SMS_TYPE) ?: 1

    val passwordShowLive: LiveData<Boolean> = passwordShow

    val errorMessage: MediatorLiveData<String> = MediatorLiveData()

    init {
        // The password always starts hidden, even if the restored state held true, because this
        // live data writes back to the same key.
        passwordShow.value = false
    }

    fun updateLoginButton() {
        // A null password counts as length 0. For example, 7 characters gives false, 8 or 20 gives
        // true, and 21 gives false.
        stateHandle[LOGIN_BTN_ENABLE] =
            (setPassword.value?.length ?: 0) in 8..20
    }

    fun onPasswordChanged(pwd: String) {
        // The password is stored first because updateLoginButton reads setPassword, which is this
        // key's live data.
        stateHandle[PASSWORD] = pwd
        updateLoginButton()
    }

    fun onSetPasswordClick(password: String) {
        val encryptPassword = cipher.encrypt(password) ?: password
        viewModelScope.launch(SharedInstances.getSecondValue()) {
            try {
                // A missing or empty country code becomes "+86". The last argument is the length
                // of the plain password, not of the encrypted text.
                val rsp = api.setPassword(initPasswordCertificate, stateHandle.get<String>(COUNTRY_CODE)?.let { countryCode ->
                    if (TextUtils.isEmpty(countryCode)) "+86" else countryCode
                } ?: "+86", mobile, encryptPassword, password.length)
                ResponseHandler.unwrap(rsp)
                // An empty string marks success for observers of errorMessage.
                errorMessage.postValue("")
                Tracker.track("SetPwdApiSuccess", "SetPwdPage")
            }catch (e:Exception){
                e.printStackTrace()
                remoteDataHandlerWithMain(e){
                    errorMessage.postValue(e.message ?: "")
                    Tracker.track("SetPwdApiFailed", "SetPwdPage")
                    Unit
                }
            }
        }
    }


    companion object {
        private const val AES_KEY = "AES_KEY_PLACEHOLDER"
        private const val AES_IV = "AES_IV_PLACEHOLDER"
        private const val AES_PADDING = "AES/CBC/ISO10126Padding"
        private const val MOBILE = "MOBILE"
        private const val COUNTRY_CODE = "country_code"
        private const val PASSWORD = "password"
        private const val LOGIN_BTN_ENABLE = "login_btn_enable"
        private const val IS_SHOW_PASSWORD = "is_show_pwd"
        private const val KEY_INIT_PASSWORD_CERTIFICATE = "INIT_PASSWORD_CERTIFICATE"
        private const val KEY_SMS_TYPE = "SMS_TYPE"
    }
}
