/*
 * Runs a login screen that signs in either by phone number and password or by a WeChat
 * authorization code, keeping the form state in SavedStateHandle. The update methods write the
 * mobile number, password and country code into the handle, and each phone or password change
 * recomputes the login-button flag. loginByPwd encrypts the password, calls the login API in
 * viewModelScope, dispatches a LoginEvent with the unwrapped result and posts an empty string.
 * loginByWxCode instead posts a bind certificate when the server returns one. On failure, each
 * hands remoteDataHandlerWithMain a block that posts null.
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
import unnamed.ConfigAccessor.INSTANCE as ConfigAccessor
import unnamed.LoginApi
import unnamed.LoginEvent
import unnamed.LoginManager2
import unnamed.SessionHolder.INSTANCE as SessionHolder
import unnamed.SharedInstances
import android.text.TextUtils
import unnamed.Tracker

class LoginByPwdViewModel(mApplication: Application, val savedStateHandle: SavedStateHandle) : LoginBaseViewModel() {

    /**
     * Uses AES in CBC mode with ISO10126 padding and the companion's key and IV; only the password
     * passes through it.
     */
    private val cipher = AesEncryptor(AES_KEY,AES_IV,"AES/CBC/ISO10126Padding")
    // 是否显示密码
    val showPassword: LiveData<Boolean> = savedStateHandle.getLiveData("is_show_pwd", false)

    // 区号
    val countryCode: LiveData<String> = savedStateHandle.getLiveData("country_code", "+86")

    // 微信登录结果：需要绑定手机时为绑定凭证，成功为空串，失败为 null
    val wxBindMobileCertMediatedLiveData:MediatorLiveData<String> = MediatorLiveData()
    // 是否启用登录按钮
    val loginBtnEnabled: LiveData<Boolean> = savedStateHandle.getLiveData("login_btn_enable", false)

    // 登录结果：成功为空串，失败为 null
    val loginErrorMediatedLiveData: MediatorLiveData<String> = MediatorLiveData()

    // 手机号码
    private val mobile:MutableLiveData<String> = savedStateHandle.getLiveData("MOBILE", "")

    // 密码
    private val password = savedStateHandle.getLiveData("password", "")

    private val loginApi = ApiFactory2.create(LoginApi::class.java)

    /**
     * Resets the saved visibility flag to hidden whenever the view model is created, overriding
     * any restored value.
     */
    init {
        (showPassword as MutableLiveData<Boolean>).value = false
    }

    /**
     * 切换密码可见性
     */
    fun togglePwd() {
        // A missing key counts as false, so the first toggle shows the password.
        val showPwd = savedStateHandle.get<Boolean>("is_show_pwd") ?: false
        savedStateHandle["is_show_pwd"] = !showPwd
    }

    /**
     * 更新是否启用登录按钮
     */
    fun updateLoginBtnEnabled() {
        // The !! calls depend on the "" defaults given to getLiveData; for example, mobile "1"
        // with password "" yields false.
        val enabled = mobile.value!!.isNotEmpty() && password.value!!.isNotEmpty()
        savedStateHandle["login_btn_enable"] = enabled
    }

    fun loginByWxCode(code: String) {
        viewModelScope.launch(SharedInstances.secondValue) {
            try{
                val rsp = loginApi.loginByWxCode(ConfigAccessor.version,code,SessionHolder.token)
                val loginInfo = rsp.unwrap()
                val certId = loginInfo?.userInfo?.wxAuthBindMobileCert
                // A non-empty certificate means the account must bind a mobile number, so it is
                // posted and no LoginEvent is dispatched.
                if(certId.isNullOrEmpty().not()) {
                    wxBindMobileCertMediatedLiveData.postValue(certId)
                    return@launch
                }
                // The event is dispatched before "" is posted, so observers of the result see a
                // completed login.
                LoginManager2.dispatchEvent(LoginEvent(1,loginInfo))
                wxBindMobileCertMediatedLiveData.postValue("")
            }catch (ex:Exception){
                ex.printStackTrace()
                remoteDataHandlerWithMain(ex){
                    wxBindMobileCertMediatedLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * 根据手机号和密码登录
     */
    fun loginByPwd() {
        // The password is read and encrypted before the coroutine starts, so the coroutine
        // captures only the encrypted value.
        var pwd = savedStateHandle.get<String>("password")?: ""
        pwd = cipher.encrypt(pwd)?:pwd
        viewModelScope.launch(SharedInstances.secondValue) {
            try{
                // A missing or empty code falls back to "+86", the same rule as updateCountryCode.
                val countryCode = savedStateHandle.get<String>("country_code")?.takeUnless { TextUtils.isEmpty(it) } ?: "+86"
                val mobile = savedStateHandle.get<String>("MOBILE") ?: ""
                val rsp = loginApi.loginByPassword(countryCode,mobile,pwd,ConfigAccessor.version)
                val loginInfo = rsp.unwrap()
                LoginManager2.dispatchEvent(LoginEvent(1,loginInfo))
                loginErrorMediatedLiveData.postValue("")
                Tracker.track("PwdLoginApiSuccess","AccountLoginPage")
            }catch (ex:Exception){
                ex.printStackTrace()
                remoteDataHandlerWithMain(ex){
                    loginErrorMediatedLiveData.postValue(null)
                    Tracker.track("PwdLoginApiFailed","AccountLoginPage")
                }
            }
        }
    }

    /**
     * 更新国家区号
     */
    fun updateCountryCode(countryCode: String) {
        // empty code falls back to "+86"
        val value = if (TextUtils.isEmpty(countryCode)) "+86" else countryCode
        savedStateHandle["country_code"] = value
    }

    /**
     * 更新手机号码
     */
    fun updatePhoneNumber(mobile: String) {
        // Writing under the same "MOBILE" key that backs the mobile LiveData makes the
        // recomputation below see the new number.
        savedStateHandle["MOBILE"] = mobile
        updateLoginBtnEnabled()
    }

    /**
     * 更新密码
     */
    fun updatePassword(pwd: String) {
        savedStateHandle["password"] = pwd
        updateLoginBtnEnabled()
    }

    companion object {
        private const val AES_KEY = "<aes-key>"
        private const val AES_IV = "<aes-iv>"
    }

}
