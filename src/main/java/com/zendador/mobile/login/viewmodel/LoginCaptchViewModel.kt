/*
 * Runs the login sliding-captcha flow: it gets a behavior token, loads the captcha component data
 * for that token, then sends the user's encrypted slide result for checking. Results reach the UI
 * through the two LiveData fields, and null is posted when a request fails. The behaviorToken
 * field links the calls: fetchCaptchaData stores it and checkSlidingCaptcha sends it, so a fetch
 * must store a token before a check can use it. Each request runs in viewModelScope with
 * SharedInstances.secondValue, and its errors are logged and handed to remoteDataHandlerWithMain.
 */
package com.zendador.mobile.login.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendador.mobile.login.ui.base.LoginBaseViewModel
import com.zendador.mobile.logincore.repo.data.IGCaptchaObtainInfoResult
import com.zendador.mobile.logincore.repo.data.IGSlidingCheckData
import com.zendador.mobile.logincore.repo.data.IGSlidingRequestModel
import kotlinx.coroutines.launch
import unnamed.ApiFactory2
import unnamed.AesEncryptor
import unnamed.AppLogger
import unnamed.JsonTool
import unnamed.LoginApi
import unnamed.SharedInstances
import android.text.TextUtils

class LoginCaptchViewModel(@SuppressLint("StaticFieldLeak") mApplication: Application? = null) :
        LoginBaseViewModel() {

    /**
     * Encrypts only the slide request in checkSlidingCaptcha; ISO10126 padding fills with random
     * bytes, so equal requests can give different ciphertext.
     */
    private val cipher = AesEncryptor(
        "AES_KEY_16_BYTES",
        "AES_IV_16_BYTES_",
        "AES/CBC/ISO10126Padding"
    ) //滑块验证

    private val loginApi: LoginApi
    private val _captchaObtainInfo = MutableLiveData<IGCaptchaObtainInfoResult>() //滑块组间信息
    val captchaObtainInfo = _captchaObtainInfo
    private val _slidingCheckData = MutableLiveData<IGSlidingCheckData>() //滑块验证结果
    val slidingCheckData = _slidingCheckData
    /**
     * An empty value means no token is held, so fetchCaptchaData asks for one; the failure
     * handlers in the two fetch methods reset it to empty.
     */
    var behaviorToken: String = ""


    init {
        // Made once per view model and shared by all three request methods.
        loginApi = ApiFactory2.instance.create(LoginApi::class.java)
    }

    /**
     * 点击发送验证码触发滑块验证码
     */
    fun fetchCaptchaData(mobile: String) {
        // A stored token is reused, so a repeat tap skips the token request and goes straight to
        // loading captcha data.
        if (TextUtils.isEmpty(behaviorToken)) {
            viewModelScope.launch(SharedInstances.secondValue) {
                try {
                    // A null result is stored as "". getLoginCaptchData starts its own coroutine,
                    // so this log line runs without waiting for the captcha data.
                    behaviorToken = loginApi.getBehaviorCaptchaToken(152).unwrap() ?: ""
                    getLoginCaptchData(behaviorToken,mobile)
                    AppLogger.info(
                        "login",
                        "获取滑块验证码token成功 behaviorToken=${behaviorToken}",
                        params = AppLogger.createParams().also { it["mobile"] = mobile; it["behaviorToken"] = behaviorToken }
                    )
                }catch (e: Exception){
                    e.printStackTrace()
                    AppLogger.error(
                        "login",
                        "获取滑块验证码token失败",
                        e,
                        AppLogger.createParams().also { it["mobile"] = mobile }
                    )
                    // Posting null tells observers the captcha could not load; clearing the token
                    // makes the next fetch request a fresh one.
                    e.remoteDataHandlerWithMain {
                        _captchaObtainInfo.postValue(null)
                        behaviorToken = ""
                    }
                }
            }
        }else{
            getLoginCaptchData(behaviorToken,mobile)
        }
    }

    /**
     * 获取滑块验证组件信息
     */
     fun getLoginCaptchData(token: String,mobile: String) {
        viewModelScope.launch(SharedInstances.secondValue) {
            try {
                val data = loginApi.getBehaviorCaptchaData(token, 1).unwrap()
                // A null response or a missing component posts null, the same signal as a failure.
                _captchaObtainInfo.postValue(data?.captchaObtainInfoResult)
                AppLogger.info(
                    "login",
                    "获取滑块组件信息成功 behaviorToken=${token},data=${JsonTool.getGson().toJson(data?.captchaObtainInfoResult)}",
                    params = AppLogger.createParams().also { it["mobile"] = mobile; it["behaviorToken"] = behaviorToken }
                )
            }catch (e: Exception){
                e.printStackTrace()
                AppLogger.error(
                    "login",
                    "根据behaviorToken获取滑块组件信息失败",
                    e,
                    AppLogger.createParams().also { it["mobile"] = mobile; it["behaviorToken"] = behaviorToken }
                )
                e.remoteDataHandlerWithMain {
                    _captchaObtainInfo.postValue(null)
                    behaviorToken = ""
                }
            }
        }
    }

    /**
     * 校验滑块验证码
     */
    fun checkSlidingCaptcha(requestModel: IGSlidingRequestModel, mobile: String) {
        // Encrypts on the calling thread before the coroutine starts, so a cipher exception is
        // thrown to the caller and skips the catch below.
        val params = cipher.encrypt(JsonTool.getGson().toJson(requestModel))
        viewModelScope.launch(SharedInstances.secondValue) {
            try {
                val data = loginApi.checkBehaviorCaptchaData(
                    behaviorToken,
                    152,
                    1,
                    params
                ).unwrap()
                // Whatever unwrap returns is posted, null included, so observers must handle a
                // null result on success too.
                _slidingCheckData.postValue(data)
                AppLogger.info(
                    "login",
                    "校验滑块验证码成功 behaviorToken=${behaviorToken},requestModel=${JsonTool.getGson().toJson(requestModel)}",
                    params = AppLogger.createParams().also { it["mobile"] = mobile; it["behaviorToken"] = behaviorToken }
                )
            }catch (e: Exception){
                e.printStackTrace()
                AppLogger.error(
                    "login",
                    "校验滑块验证码失败",
                    e,
                    AppLogger.createParams().also { it["mobile"] = mobile; it["behaviorToken"] = behaviorToken }
                )
                // The token is kept here, so a retried check sends the same behaviorToken.
                e.remoteDataHandlerWithMain {
                    _slidingCheckData.postValue(null)
                }
            }
        }
    }

}
