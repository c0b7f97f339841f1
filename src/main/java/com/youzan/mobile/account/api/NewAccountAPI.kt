/*
 * Sends account requests to a remote account service through Retrofit and returns RxJava
 * Observables; the requests cover SMS login and registration, carrier one-key login, third-party
 * login, password reset, SMS verification, a new-account check and a security certificate lookup.
 * Each request starts from a form map: getSceneAndClientArgument supplies client credentials plus
 * device and location data, and for phone-based calls getBaseArgument adds the mobile number and
 * country code before each method adds its own fields. Calls run on the IO scheduler and are
 * observed on the Android main thread. A result whose ok() is false becomes a typed exception, so
 * subscribers get onError. On success the login and register methods save the returned tokens and
 * session into the shared account store.
 */
package com.youzan.mobile.account.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.youzan.mobile.account.AccountStore
import com.youzan.mobile.account.AppInfo
import com.youzan.mobile.account.CryptoUtil
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.account.behavior.BehaviorSource
import com.youzan.mobile.account.behavior.CommonSource
import com.youzan.mobile.account.behavior.LoginAndRegisterSource
import com.youzan.mobile.account.behavior.ThirdLoginSource
import com.youzan.mobile.account.error.BaseAccountException
import com.youzan.mobile.account.error.ChangePasswordErrorException
import com.youzan.mobile.account.error.LoginErrorException
import com.youzan.mobile.account.error.RegisterErrorException
import com.youzan.mobile.account.error.VerifyErrorException
import com.youzan.mobile.account.model.AccountModel
import com.youzan.mobile.account.model.SignInModel
import com.youzan.mobile.account.model.login.BaseAccountResult
import com.youzan.mobile.account.model.login.ChangePasswordResult
import com.youzan.mobile.account.model.login.LoginResult
import com.youzan.mobile.account.model.login.NewAccountResult
import com.youzan.mobile.account.model.login.OneKeyLoginResult
import com.youzan.mobile.account.model.login.RegisterResult
import com.youzan.mobile.account.model.login.SecurityCertResult
import com.youzan.mobile.account.model.login.ThirdLoginResult
import com.youzan.mobile.account.remote.services.NewAccountService
import com.youzan.mobile.account.utils.Utils
import com.youzan.mobile.account.utils.ZanLog
import com.youzan.mobile.growinganalytics.AnalyticsAPI
import com.youzan.mobile.security.ZanSecurity
import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * <p>
 * 新版app内账户权限相关API
 *
 */
class NewAccountAPI(context: Context, appInfo: AppInfo, accountStore: AccountStore) : BaseAPI(context, appInfo, accountStore) {

    /**
     * Base URL for passportRetrofit; Retrofit resolves relative service paths against it.
     */
    private val CAPTCHA_BASE_URL = "https://passport.mallapp.example"
    /**
     * Base URL for accountRetrofit and so for accountService. The trailing slash matters because
     * Retrofit requires base URLs to end in "/" when they carry a path segment.
     */
    private val ACCOUNT_BASE_URL = "https://account.mallapp.example/native-app/"

    /**
     * Built once per instance from three values that ZanSecurity looks up by group and name. Only
     * the password fields of reWriteBySms and registerBySms go through it.
     */
    internal val cryptoUtil = CryptoUtil(
            ZanSecurity.getSecString("ACCOUNT_SECURITY_GROUP", "YZ_AES_KEY"),
            ZanSecurity.getSecString("ACCOUNT_SECURITY_GROUP", "YZ_AES_IV"),
            ZanSecurity.getSecString("ACCOUNT_SECURITY_GROUP", "YZ_CIPHER")
    )

    /**
     * One client is shared by both Retrofit instances, so they share one cookie jar. Cookies
     * persist in the private SharedPreferences file "ZanAccountCaptchaSession", which lets a
     * session cookie set by one call reach later calls, even after the app restarts.
     */
    private val okhttpClient = OkHttpClient.Builder()
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context.getApplicationContext().getSharedPreferences("ZanAccountCaptchaSession", Context.MODE_PRIVATE))))
            .addInterceptor { chain ->
                val userAgent = "${Utils.getUserAgent(context)} ${context.packageName}/${Utils.getVersionName(context)}"
                // Swaps in a User-Agent made of the platform user agent, the package name and the
                // app version name. The old header is removed first so the request never carries
                // two User-Agent values.
                val response = chain.proceed(
                        chain.request().newBuilder()
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", userAgent)
                                .build()
                )
                // Reads the whole body into memory. A ResponseBody can be consumed only once, so a
                // new body must be built from the string for the converter to read.
                val responseString = response.body?.string()
                // Returns a copy of the response carrying the buffered body and the original
                // content type. A missing body becomes an empty string body, so the converter sees
                // empty content instead of null.
                return@addInterceptor response.newBuilder()
                        .body(
                                ResponseBody.create(
                                        response.body?.contentType(),
                                        responseString ?: ""
                                )
                        )
                        .build()
            }
            .build()

    /**
     * serializeSpecialFloatingPointValues lets NaN and Infinity be written out during
     * serialization instead of making Gson throw.
     */
    val gson = GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .create()

    /**
     * Both call adapter factories are registered, so a service method can return either an RxJava
     * 1 or an RxJava 2 type. Retrofit picks the first factory that accepts the declared return
     * type.
     */
    val passportRetrofit = Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl(CAPTCHA_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Same setup as passportRetrofit apart from the base URL. Both use the same client and Gson
     * instance.
     */
    val accountRetrofit = Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl(ACCOUNT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Every request in this class is sent through this service.
     */
    val accountService = accountRetrofit.create(NewAccountService::class.java)

    /**
     * Builds the client and scene fields shared by every request except isNewAccount and
     * securityCert. Keys use bracket notation such as "scene[deviceId]", so the server reads them
     * as nested fields of a form.
     */
    private fun getSceneAndClientArgument(): MutableMap<String, String> {
        // Read fresh on each call, so each request carries the device's current location.
        val lat = ZanDeviceInfoManager.getLat()
        val lng = ZanDeviceInfoManager.getLng()
        // Returns a new mutable map on every call, so callers can add or overwrite entries without
        // affecting other requests. deviceType is always the string "1".
        return mutableMapOf(
                Pair("carmenClient[clientId]", ZanSecurity.getSecString("CLIENT_ID")),
                Pair("carmenClient[clientSecret]", ZanSecurity.getSecString("CLIENT_SECRET")),
                Pair("scene[deviceName]", Build.DEVICE),
                Pair("scene[deviceType]", "1"),
                Pair("scene[deviceId]", AnalyticsAPI.get(context.getApplicationContext()).getDeviceId()),
                Pair("scene[geoLatitude]", "${lat?.toDouble() ?: 0.0}"),
                Pair("scene[geoLongitude]", "${lng?.toDouble() ?: 0.0}")
        )
    }

    /**
     * Adds mobile and countryCode to the client and scene fields for phone-based requests. Callers
     * then putAll their own fields, and any key they repeat overwrites the one set here.
     */
    fun getBaseArgument(source: BehaviorSource): MutableMap<String, String> {
        val lat = ZanDeviceInfoManager.getLat()
        val lng = ZanDeviceInfoManager.getLng()
        val map = mutableMapOf(
                Pair("mobile", source.phone()),
                Pair("countryCode", if (TextUtils.isEmpty(source.countryCode())) {
                    "+86"
                } else {
                    // An empty or null country code from the source falls back to "+86". For
                    // example, countryCode() returning "" sends "+86", while "+1" is sent as it
                    // is.
                    source.countryCode()
                })
        )
        // The scene map uses different keys from mobile and countryCode, so merging it here
        // overwrites nothing.
        map.putAll(getSceneAndClientArgument())
        return map
    }


    /**
     * The Observable is returned to the caller to subscribe to, so the lint warning about an
     * ignored result is suppressed.
     */
    @SuppressLint("CheckResult")
    fun loginAndRegisterBySms(source: LoginAndRegisterSource): Observable<LoginResult> {
        // Unlike loginBySms, this call also sends sessionId, which comes from the source.
        val map = getBaseArgument(source)
        map.putAll(
                mutableMapOf(
                        Pair("smsCaptcha", "${source.getCaptcha()}"),
                        Pair("fromSource", "${source.source()}"),
                        Pair("sessionId", source.sessionId())
                )
        )
        // Because of subscribeOn and observeOn, the map and doOnNext steps below run on the main
        // thread.
        return accountService.loginAndRegisterBySms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        // Passes the result downstream unchanged so that doOnNext can persist it.
                        return@map result
                    } else {
                        // Throwing inside map ends the stream with onError. doOnNext is then
                        // skipped, so nothing is saved on failure.
                        throw LoginErrorException(result.code, result.msg)
                    }
                }
                .doOnNext { loginResult ->
                    val signInModel = SignInModel()
                    // carmen() may be null. In that case the tokens are stored as null.
                    signInModel.accessToken = loginResult.carmen()?.accessToken
                    // A missing expiry is stored as 0.
                    signInModel.expiresIn = loginResult.carmen()?.expiresIn ?: 0
                    signInModel.refreshToken = loginResult.carmen()?.refreshToken
                    signInModel.sessionId = loginResult.data.sessionId
                    ZanLog.logI("loginAndRegisterBySms success with signInModel: $signInModel")
                    // The AccountModel takes its phone and country code from the request source,
                    // not from the response.
                    ZanAccount.services().accountStore().save(signInModel, AccountModel(null, source.phone(), source.countryCode()))
                }
    }

    /**
     * Same flow as loginAndRegisterBySms but without a sessionId field in the request.
     */
    fun loginBySms(source: CommonSource): Observable<LoginResult> {
        val map = getBaseArgument(source)
        map.putAll(
                mutableMapOf(
                        Pair("smsCaptcha", "${source.getCaptcha()}"),
                        Pair("fromSource", "${source.source()}")
                )
        )
        // Failures surface as LoginErrorException; success saves the session just as
        // loginAndRegisterBySms does.
        return accountService.loginBySms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        return@map result
                    } else {
                        throw LoginErrorException(result.code, result.msg)
                    }
                }
                .doOnNext { loginResult ->
                    val signInModel = SignInModel()
                    signInModel.accessToken = loginResult.carmen()?.accessToken
                    signInModel.expiresIn = loginResult.carmen()?.expiresIn ?: 0
                    signInModel.refreshToken = loginResult.carmen()?.refreshToken
                    signInModel.sessionId = loginResult.data.sessionId
                    ZanLog.logI("loginBySms success with signInModel: $signInModel")
                    ZanAccount.services().accountStore().save(signInModel, AccountModel(null, source.phone(), source.countryCode()))
                }
    }

    /**
     * Carrier one-key login. No phone number is sent, so the request is built from the scene map
     * only, and source is sent as its number.
     */
    fun loginByTencent(@AccountSource source: Int, appId: String, carrier: String, authCode: String): Observable<OneKeyLoginResult> {
        val map = getSceneAndClientArgument()
        map.putAll(
                mutableMapOf(
                        Pair("authCode", authCode),
                        Pair("appId", appId),
                        Pair("carrier", carrier),
                        Pair("fromSource", "$source")
                )
        )
        // Runs the same ok() check, and on success the same token save, as the SMS logins.
        return accountService.loginByTencent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        // The result reaches doOnNext only when ok() is true.
                        return@map result
                    } else {
                        // Errors here use LoginErrorException too, so callers handle them like SMS
                        // login errors.
                        throw LoginErrorException(result.code, result.msg)
                    }
                }
                .doOnNext { loginResult ->
                    val signInModel = SignInModel()
                    // Token fields are copied the same way as in the other login methods.
                    signInModel.accessToken = loginResult.carmen()?.accessToken
                    signInModel.expiresIn = loginResult.carmen()?.expiresIn ?: 0
                    signInModel.refreshToken = loginResult.carmen()?.refreshToken
                    // data may be null here, unlike in the SMS logins, so the session id can end
                    // up null.
                    signInModel.sessionId = loginResult.data?.sessionId
                    ZanLog.logI("loginByTencent success with signInModel: $signInModel")
                    // The phone number and country code come from the response because the request
                    // carried none. The mobile value fills both of the first two AccountModel
                    // arguments.
                    ZanAccount.services().accountStore().save(signInModel, AccountModel(loginResult.data?.mobile, loginResult.data?.mobile, loginResult.data?.countryCode))
                }
    }

    /**
     * Scores a password from -1 to 2. Digits start the score at 0 (otherwise -1), and letters and
     * other characters each add 1. For example, "abc123" gives 0 + 1 = 1, "abc" gives -1 + 1 = 0,
     * "a1!" gives 2, and an empty string gives -1.
     */
    fun getPasswordLevel(password: String): Int {
        // find() succeeds if any single digit appears anywhere, so "+" does not require the digits
        // to be next to each other.
        var level = if (Pattern.compile("\\d+").matcher(password).find()) {
            0
        } else {
            -1
        }
        if (Pattern.compile("[a-zA-Z]+").matcher(password).find()) {
            level++
        }
        // Any character outside ASCII letters and digits counts here, including spaces and
        // non-ASCII letters.
        if (Pattern.compile("[^A-Za-z0-9]+").matcher(password).find()) {
            level++
        }
        return level
    }

    /**
     * Sends only mobile and countryCode, with no client or scene fields and no "+86" fallback, so
     * callers must pass the country code themselves.
     */
    fun isNewAccount(mobile: String, countryCode: String): Observable<NewAccountResult> {
        return accountService.isNewAccount(
                mutableMapOf(
                        Pair("mobile", mobile),
                        Pair("countryCode", countryCode)
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        // The result is passed through unchanged; nothing is saved here.
                        return@map result
                    } else {
                        // Failures use the base exception type rather than one of the login or
                        // register subtypes.
                        throw BaseAccountException(result.code, result.msg)
                    }
                }
    }

    /**
     * The lint warning is suppressed for the same reason as in loginAndRegisterBySms.
     */
    @SuppressLint("CheckResult")
    fun loginByThird(source: ThirdLoginSource): Observable<ThirdLoginResult> {
        // The third-party profile goes on top of the base phone fields.
        val map = getBaseArgument(source)
        // Each third-party entry is sent as "thirdUser[key]" with value.toString(). For example, a
        // key "openId" becomes the form field "thirdUser[openId]".
        for ((key, value) in source.getThirdInformation()) {
            map["thirdUser[$key]"] = value.toString()
        }
        // fromSource is added last, after the thirdUser entries, which use different keys.
        map.putAll(
                mutableMapOf(
                        Pair("fromSource", "${source.source()}")
                )
        )
        // getThirdLoginType() is passed as a separate argument to the service, apart from the form
        // map.
        return accountService.loginByThird(source.getThirdLoginType(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        // Passes the successful result on to the session save below.
                        return@map result
                    } else {
                        // Failures from the third-party provider path also surface as
                        // LoginErrorException.
                        throw LoginErrorException(result.code, result.msg)
                    }
                }
                .doOnNext { loginResult ->
                    val signInModel = SignInModel()
                    // Tokens are copied from carmen() as in the SMS logins.
                    signInModel.accessToken = loginResult.carmen()?.accessToken
                    signInModel.expiresIn = loginResult.carmen()?.expiresIn ?: 0
                    signInModel.refreshToken = loginResult.carmen()?.refreshToken
                    // The session id comes from a nested userSession, which may be null.
                    signInModel.sessionId = loginResult.data.userSession?.sessionId
                    ZanLog.logI("loginByThird success with signInModel: $signInModel")
                    // As in the SMS logins, phone and country code come from the source.
                    ZanAccount.services().accountStore().save(signInModel, AccountModel(null, source.phone(), source.countryCode()))
                }
    }

    /**
     * Resets the password after SMS verification. Only the password is encrypted; its level and
     * length are sent as plain numbers.
     */
    fun reWriteBySms(source: CommonSource): Observable<ChangePasswordResult> {
        val map = getBaseArgument(source)
        map.putAll(
                mutableMapOf(
                        Pair("smsCaptcha", "${source.getCaptcha()}"),
                        Pair("fromSource", "${source.source()}"),
                        Pair("passwordLevel", "${getPasswordLevel(source.passWord())}"),
                        Pair("password", cryptoUtil.encrypt(source.passWord())),
                        Pair("passwordLength", "${source.passWord().length}")
                )
        )
        // Nothing is written to the account store on success; the caller gets only the result.
        return accountService.reWriteBySms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        return@map result
                    } else {
                        // Failures surface as ChangePasswordErrorException.
                        throw ChangePasswordErrorException(result.code, result.msg)
                    }
                }
    }

    /**
     * Registers with SMS code and password. The fields are the same as in reWriteBySms, but the
     * session is saved on success.
     */
    fun registerBySms(source: CommonSource): Observable<RegisterResult> {
        val map = getBaseArgument(source)
        map.putAll(
                mutableMapOf(
                        Pair("smsCaptcha", "${source.getCaptcha()}"),
                        Pair("fromSource", "${source.source()}"),
                        Pair("passwordLevel", "${getPasswordLevel(source.passWord())}"),
                        Pair("password", cryptoUtil.encrypt(source.passWord())),
                        Pair("passwordLength", "${source.passWord().length}")
                )
        )
        // Goes through the same ok() check and token save as the login methods.
        return accountService.registerBySms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        return@map result
                    } else {
                        // Failures surface as RegisterErrorException, which lets callers tell them
                        // apart from login errors.
                        throw RegisterErrorException(result.code, result.msg)
                    }
                }
                .doOnNext { registerResult ->
                    val signInModel = SignInModel()
                    // Tokens from the registration response are stored the same way as after
                    // login.
                    signInModel.accessToken = registerResult.carmen()?.accessToken
                    signInModel.expiresIn = registerResult.carmen()?.expiresIn ?: 0
                    signInModel.refreshToken = registerResult.carmen()?.refreshToken
                    signInModel.sessionId = registerResult.data.sessionId
                    ZanLog.logI("registerBySms success with signInModel: $signInModel")
                    // Phone and country code come from the request source.
                    ZanAccount.services().accountStore().save(signInModel, AccountModel(null, source.phone(), source.countryCode()))
                }
    }


    /**
     * Sends only userId, with no client or scene fields.
     */
    fun securityCert(userId: String): Observable<SecurityCertResult> {
        val map = mutableMapOf(
                Pair("userId", userId)
        )
        // ok() is not checked here, so a failing result arrives through onNext and the subscriber
        // must inspect it.
        return accountService.securityCert(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Checks an SMS captcha for the source's phone. Nothing is saved on success.
     */
    fun verifyBySms(source: CommonSource): Observable<BaseAccountResult> {
        val map = getBaseArgument(source)
        map.putAll(
                mutableMapOf(
                        Pair("smsCaptcha", "${source.getCaptcha()}"),
                        Pair("fromSource", "${source.source()}")
                )
        )
        // Uses the same threading and ok() check as the other SMS calls.
        return accountService.verifyBySms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result.ok()) {
                        return@map result
                    } else {
                        // Failures surface as VerifyErrorException.
                        throw VerifyErrorException(result.code, result.msg)
                    }
                }
    }

}
