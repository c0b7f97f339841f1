/*
 * Holds the captcha ticket behind the account screens and wraps the account calls that need it.
 * getToken fetches a ticket for a business type and records it together with the time it arrived.
 * checkToken then gates sendSms, loginByPassword, both captcha checks and getSlidingCaptchaData,
 * failing them with SlideCaptchaTokenNullException until a non-empty ticket is held. Gated
 * requests run on the io scheduler, deliver on the main thread, and turn a failed reply into a
 * typed exception inside map. verifyBySms and the other SMS, register, rewrite and third-party
 * calls delegate straight to NewAccountAPI without the ticket.
 */
package com.youzan.mobile.account.ui

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.account.api.NewAccountAPI
import com.youzan.mobile.account.behavior.CommonSource
import com.youzan.mobile.account.behavior.LoginAndRegisterSource
import com.youzan.mobile.account.behavior.SmsSource
import com.youzan.mobile.account.behavior.ThirdLoginSource
import com.youzan.mobile.account.error.LoginErrorException
import com.youzan.mobile.account.error.PasswordErrorException
import com.youzan.mobile.account.error.SlideCaptchaCheckTimeoutException
import com.youzan.mobile.account.error.SlideCaptchaNetworkException
import com.youzan.mobile.account.error.SlideCaptchaTimeoutException
import com.youzan.mobile.account.error.SlideCaptchaTokenNullException
import com.youzan.mobile.account.error.SmsErrorException
import com.youzan.mobile.account.model.AccountModel
import com.youzan.mobile.account.model.SignInModel
import com.youzan.mobile.account.model.captcha.SlidingRequestModel
import com.youzan.mobile.account.model.login.BaseAccountResult
import com.youzan.mobile.account.model.login.BehaviorVerificationData
import com.youzan.mobile.account.model.login.ChangePasswordResult
import com.youzan.mobile.account.model.login.LoginResult
import com.youzan.mobile.account.model.login.RegisterResult
import com.youzan.mobile.account.model.login.ThirdLoginResult
import com.youzan.mobile.account.remote.response.CaptchaObtainInfoResult
import com.youzan.mobile.account.remote.services.SlidingCaptchaService
import com.youzan.mobile.account.remote.services.SmsType
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The ticket and its timestamp are per-instance state, so a ticket fetched through one instance
 * only unlocks calls made on that same instance.
 */
class BehaviorPresenter(val app: Application) : AndroidViewModel(app) {

    /**
     * 新账号接口
     */
    internal val newAccountAPI = ZanAccount.services().getService(NewAccountAPI::class.java)

    /**
     * 行为验证码接口
     */
    internal val captchaService: SlidingCaptchaService =
            newAccountAPI.passportRetrofit.create(SlidingCaptchaService::class.java)

    /**
     * 滑动验证码类型
     */
    private val CAPTCHA_TYPE = 1

    /**
     * Sent as the captcha type by checkBehaviorData, while CAPTCHA_TYPE (1) is used by the sliding
     * check and the data fetch.
     */
    internal val CLICK_TYPE = 2

    private val gson: Gson = Gson()

    /**
     * Set only by getToken and null until then; an empty string stored from a reply without data
     * still counts as missing in checkToken.
     */
    private var token: String? = null

    /**
     * 验证码token生成时间
     */
    private var tokenInitTime: Long = 0L

    /**
     * 获取token后给定50s的处理时间，如果超过50s（不考虑网络情况），那么认为验证码过期
     */
    private val FIFTY_SECONDS = 50 * 1000

    companion object {

        /**
         * For BehaviorPresenter or any subclass the factory calls its public (Application)
         * constructor reflectively; every other class falls back to the default factory behaviour.
         */
        fun create(app: Application): ViewModelProviders.DefaultFactory {
            return object : ViewModelProviders.DefaultFactory(app) {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (BehaviorPresenter::class.java.isAssignableFrom(modelClass)) {
                        // A subclass without a public single-Application constructor makes
                        // getConstructor throw NoSuchMethodException here.
                        return modelClass.getConstructor(Application::class.java)
                                .newInstance(app)
                    }
                    return super.create(modelClass)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun verifyBySms(source: CommonSource): Observable<BaseAccountResult> {
        return newAccountAPI.verifyBySms(source)
    }

    fun sendSms(source: SmsSource): Observable<BaseAccountResult> {
        return checkToken {
            val args = newAccountAPI.getBaseArgument(source)
            // The held ticket is added to the base arguments built from the source as the
            // request's ticket field.
            args["ticket"] = it
            // The four listed types are put into the path, giving
            // "api/<smsType>/native/send-sms.json", and the security type uses a fixed auth path.
            // Any other type throws while checkToken runs the block, so the caller of sendSms gets
            // the exception directly rather than through the Observable.
            val api = when (source.smsType) {
                SmsType.SMS_TYPE_REGISTER,
                SmsType.SMS_TYPE_LOGIN,
                SmsType.SMS_TYPE_REWRITE,
                SmsType.SMS_TYPE_LOGIN_AND_REGISTER -> {
                    "api/${source.smsType}/native/send-sms.json"
                }
                SmsType.SMS_TYPE_SECURITY -> {
                    "api/auth/security/native/send-sms.json"
                }
                else -> throw IllegalArgumentException("unknown sms type")
            }
            newAccountAPI.accountService
                    .sendSms(api, args)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // A reply that is not ok reaches the subscriber as SmsErrorException
                        // carrying the server's code and message.
                        if (!it.ok()) throw SmsErrorException(it.code, it.msg)
                        it
                    }
        }
    }

    @SuppressLint("CheckResult")
    fun loginByPassword(source: CommonSource): Observable<LoginResult> {
        return checkToken {
            // The password is sent only in encrypted form, but its strength level and length are
            // computed from the plain text before encryption.
            val baseArgument = newAccountAPI.getBaseArgument(source).apply {
                putAll(
                    mapOf(
                        "passwordLevel" to newAccountAPI.getPasswordLevel(source.passWord()).toString(),
                        "password" to newAccountAPI.cryptoUtil.encrypt(source.passWord()),
                        "passwordLength" to source.passWord().length.toString(),
                        "fromSource" to source.source().toString(),
                        "ticket" to it
                    )
                )
            }
            newAccountAPI.accountService
                .loginByPassword(baseArgument)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A password-specific failure becomes PasswordErrorException and any other
                    // failure becomes LoginErrorException, so subscribers can tell them apart.
                    if (!it.ok()) {
                        if (it.passwordError()) throw PasswordErrorException(
                            it.code,
                            it.msg
                        ) else throw LoginErrorException(it.code, it.msg)
                    }
                    it
                }
                .doOnNext {
                    // After a successful login the carmen tokens and session id are persisted on
                    // the main thread. A missing carmen leaves both tokens null and expiresIn at
                    // 0, and the phone number fills the first two AccountModel fields.
                    val store = ZanAccount.services().accountStore()
                    val model = SignInModel()
                    model.accessToken = it.carmen()?.accessToken
                    model.expiresIn = it.carmen()?.expiresIn ?: 0
                    model.refreshToken = it.carmen()?.refreshToken
                    model.sessionId = it.data.sessionId
                    store.save(model, AccountModel(source.phone(), source.phone(), source.countryCode()))
                }
        }
    }

    @SuppressLint("CheckResult")
    fun loginBySms(source: CommonSource): Observable<LoginResult> {
        return newAccountAPI.loginBySms(source)
    }

    @SuppressLint("CheckResult")
    fun reWriteBySms(source: CommonSource): Observable<ChangePasswordResult> {
        return newAccountAPI.reWriteBySms(source)
    }

    @SuppressLint("CheckResult")
    fun registerBySms(source: CommonSource): Observable<RegisterResult> {
        return newAccountAPI.registerBySms(source)
    }

    @SuppressLint("CheckResult")
    fun loginAndRegisterBySms(source: LoginAndRegisterSource): Observable<LoginResult> {
        return newAccountAPI.loginAndRegisterBySms(source)
    }

    @SuppressLint("CheckResult")
    fun loginByThird(source: ThirdLoginSource): Observable<ThirdLoginResult> {
        return newAccountAPI.loginByThird(source)
    }

    @SuppressLint("CheckResult")
    fun checkSlidingCaptcha(
        bizType: Int,
        slidingRequestModel: SlidingRequestModel
    ): Observable<Boolean> {
        return checkToken {
            // 计算验证码有效期
            if (System.currentTimeMillis() - tokenInitTime >= FIFTY_SECONDS)
                // The age is measured when checkSlidingCaptcha is called, not when it is
                // subscribed. For example, a ticket stored at t = 0 and checked at t = 50000 ms
                // fails here without any network request.
                return@checkToken Observable.error<Boolean>(SlideCaptchaTimeoutException())
            // The request model is serialized to JSON and encrypted before it is sent with the
            // held ticket.
            val encryptData = newAccountAPI.cryptoUtil.encrypt(gson.toJson(slidingRequestModel))
            captchaService.checkCaptcha(it, bizType, CAPTCHA_TYPE, encryptData)
                .map { response ->
                    if (!response.isSuccessful) {
                        // An HTTP failure and a node error both surface as
                        // SlideCaptchaNetworkException. Otherwise the result is whether
                        // data.success is true, so a missing body or data yields false rather than
                        // an error.
                        throw SlideCaptchaNetworkException()
                    }
                    if (response.body()?.nodeError() == true) {
                        throw SlideCaptchaNetworkException()
                    }
                    response.body()?.data?.success == true
                }
                .timeout(5, TimeUnit.SECONDS, Observable.error<Boolean>(SlideCaptchaCheckTimeoutException()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun getSlidingCaptchaData(): Observable<CaptchaObtainInfoResult> {
        return checkToken {
            // The captcha data is requested with the same ticket later used by
            // checkSlidingCaptcha.
            captchaService.getCaptchaData(it, CAPTCHA_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    if (!it.ok()) {
                        throw RuntimeException("获取验证码数据失败, ${it.msg}")
                    }
                    // The non-null assertion turns a null realData into a NullPointerException
                    // delivered through the stream.
                    it.realData()!!
                }
        }
    }


    /**
     * This is the only call that sets the ticket, so it is not gated by checkToken.
     */
    fun getToken(bizType: Int): Observable<String> {
        return captchaService.fetchCaptchaToken(bizType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (!it.ok()) {
                    throw RuntimeException(it.msg)
                }
                // Only the data field of the reply becomes the token; an absent one is empty.
                it.data ?: ""
            }
            .doOnNext {
                // 初始化token
                token = it
                // 获取token时间
                tokenInitTime = System.currentTimeMillis()
            }
    }

    /**
     * The block runs immediately with the ticket as it is at call time. Any setup inside the
     * block, including exceptions it throws, therefore happens in the caller rather than on
     * subscription.
     */
    private fun <T> checkToken(block: (token: String) -> Observable<T>): Observable<T> {
        return if (!TextUtils.isEmpty(token)) {
            block.invoke(token ?: "")
        } else {
            Observable.error(SlideCaptchaTokenNullException())
        }
    }

    /**
     * 校验点击行为验证
     * @param bizType Int
     * @param data BehaviorVerificationData
     * @param callback CaptchaCallback?
     * @return Observable<Boolean>
     */
    fun checkBehaviorData(
        bizType: Int,
        data: BehaviorVerificationData,
        callback: CaptchaCallback? = null
    ): Observable<Boolean> {
        // Encryption runs before the ticket check, so it is done even when the call ends in
        // SlideCaptchaTokenNullException.
        val dataString = gson.toJson(data)
        val encryptData = newAccountAPI.cryptoUtil.encrypt(dataString)
        return checkToken {
            captchaService.checkCaptcha(it, bizType, CLICK_TYPE, encryptData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The callback is notified exactly once per reply, on the main thread. It
                    // reports failure on an HTTP or node error before the throw, and otherwise
                    // reports success or failure to match the returned boolean.
                    if (!it.isSuccessful) {
                        callback?.checkClickFailed()
                        throw SlideCaptchaNetworkException()
                    }
                    if (it.body()?.nodeError() == true) {
                        callback?.checkClickFailed()
                        throw SlideCaptchaNetworkException()
                    }
                    val success = it.body()?.data?.success == true
                    if (success) {
                        callback?.checkClickSuccess()
                    } else {
                        callback?.checkClickFailed()
                    }
                    return@map success
                }
        }
    }
}
