/*
 * Declares the Retrofit endpoints for behavior captcha, login, SMS sending, WeChat mobile binding
 * and password reset, each as a suspend function that Retrofit turns into one HTTP request whose
 * reply is parsed into a NodeRsp wrapper. Every path is an absolute URL on one of two hosts, so
 * Retrofit uses it in place of any base URL. Captcha reads use GET query parameters, and every
 * other call is a form-encoded POST. Many calls fill deviceType and deviceName from
 * android.os.Build when the caller omits them.
 */
package unnamed

import android.os.Build
import com.zendador.mobile.logincore.repo.data.IGCaptchaObtainInfo
import com.zendador.mobile.logincore.repo.data.IGSlidingCheckData
import com.zendador.mobile.logincore.repo.data.LoginInfo
import com.zendador.mobile.logincore.repo.data.UserInfo
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every member is a suspend function, so callers must invoke them from a coroutine; Retrofit
 * supplies the implementation at runtime.
 */
interface LoginApi {

    /**
     * The Int bizType is sent as its decimal text in the query string, and the reply wraps a plain
     * String token.
     */
    @GET("https://passport.captcha.example/api/captcha/get-behavior-captcha-token.json")
    suspend fun getBehaviorCaptchaToken(@Query("bizType") bizType: Int): NodeRsp<String>

    /**
     * Both arguments become query parameters sent unchanged, and the reply is parsed into
     * IGCaptchaObtainInfo.
     */
    @GET("https://passport.captcha.example/api/captcha/get-behavior-captcha-data.json")
    suspend fun getBehaviorCaptchaData(@Query("token")token:String,@Query("captchaType")captchaType:Int):NodeRsp<IGCaptchaObtainInfo>

    /**
     * userBehaviorData is one form field that Retrofit URL-encodes itself, so callers pass raw
     * text rather than pre-encoded text.
     */
    @FormUrlEncoded
    @POST("https://passport.captcha.example/api/captcha/check-behavior-captcha-data.json")
    suspend fun checkBehaviorCaptchaData(
        @Field("token") token: String,
        @Field("bizType") bizType: Int,
        @Field("captchaType") captchaType: Int,
        @Field("userBehaviorData") userBehaviorData: String
    ): NodeRsp<IGSlidingCheckData>

    /**
     * No credentials are sent as fields. With no arguments, deviceType is Build.MODEL and
     * deviceName is Build.DEVICE, both read at call time.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/login-by-session")
    suspend fun loginBySession(@Field("deviceType") deviceType: String = Build.MODEL,
                               @Field("deviceName") deviceName: String = Build.DEVICE
    ): NodeRsp<LoginInfo>

    /**
     * mobileToken, carrier and platformType are required, and the two device fields default from
     * Build like the other login calls.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/login-by-onekey")
    suspend fun loginByMobileRapidAuthV2(
        @Field("mobileToken") mobileToken: String,
        @Field("carrier") carrier: String,
        @Field("platformType") platformType: Int,
        @Field("deviceType") deviceType: String = Build.MODEL,
        @Field("deviceName") deviceName: String = Build.DEVICE
    ): NodeRsp<LoginInfo>

    /**
     * This login posts no device fields, and the password goes into the form body as given.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/login-by-pwd")
    suspend fun loginByPassword(
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("platformType") platformType: Int
    ): NodeRsp<LoginInfo>

    /**
     * The SMS code travels with sceneType and platformType, and the device fields default from
     * Build.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/login-by-sms-behavior")
    suspend fun loginBySmsCaptchaWithBehaviorToken(
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("smsCaptcha") smsCaptcha: String,
        @Field("platformType") platformType: Int,
        @Field("sceneType") sceneType: Int,
        @Field("deviceType") deviceType: String = Build.MODEL,
        @Field("deviceName") deviceName: String = Build.DEVICE
    ): NodeRsp<LoginInfo>

    /**
     * This call and sendSmsWithBehaviorToken post the same fields, except that this one has no
     * behaviorToken. Both reply with a Boolean.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/send-sms-common")
    suspend fun sendSmsCommon(
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("sceneType") sceneType: Int
    ): NodeRsp<Boolean>

    /**
     * behaviorToken is one more form field next to the phone number and sceneType.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/send-sms-behavior")
    suspend fun sendSmsWithBehaviorToken(
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("behaviorToken") behaviorToken: String,
        @Field("sceneType") sceneType: Int,
    ): NodeRsp<Boolean>

    /**
     * This binding posts no device fields, unlike the one-key binding below.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/bind/wx-bind-mobile-by-sms")
    suspend fun bindWxMobileBySms(
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("smsCaptcha") smsCaptcha: String,
        @Field("wxAuthBindMobileCert") wxAuthBindMobileCert: String,
        @Field("platformType") platformType: Int,
        @Field("sceneType") sceneType: Int
    ): NodeRsp<LoginInfo>

    /**
     * platformType has no default but follows the defaulted fields, so a caller that skips them
     * must pass platformType by name. countryCode defaults to "+86".
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/bind/wx-bind-mobile-by-onekey")
    suspend fun loginByWxAuthUnionIdWithBindMobileV2(
        @Field("accessToken") accessToken: String,
        @Field("wxAuthBindMobileCert") wxAuthBindMobileCert: String,
        @Field("countryCode") countryCode: String="+86",
        @Field("deviceType") deviceType: String = Build.MODEL,
        @Field("deviceName") deviceName: String = Build.DEVICE,
        @Field("platformType") platformType: Int
    ): NodeRsp<LoginInfo>

    /**
     * appId and wxAuthCode are posted together with platformType, and the device fields default
     * from Build.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/login-by-wx")
    suspend fun loginByWxCode(
        @Field("platformType")platformType:Int,
        @Field("wxAuthCode")wxAuthCode:String,
        @Field("appId")appId:String,
        @Field("deviceType") deviceType: String = Build.MODEL,
        @Field("deviceName") deviceName: String = Build.DEVICE
    ):NodeRsp<LoginInfo>

    /**
     * Unlike the login calls, this one replies with UserInfo rather than LoginInfo.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/reset/reset-pwd-cert-by-sms")
    suspend fun resetPasswordBySmsCaptchaPreVerification(
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("smsCaptcha") smsCaptcha: String,
        @Field("platformType") platformType: Int,
        @Field("deviceType") deviceType: String = Build.MODEL,
        @Field("deviceName") deviceName: String = Build.DEVICE
    ): NodeRsp<UserInfo>

    /**
     * passwordLength is its own integer field and is not worked out from password here, so the
     * caller supplies both.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/login/reset/reset-pwd-by-cert")
    suspend fun setPassword(
        @Field("initPasswordCertificate") initPasswordCertificate: String,
        @Field("countryCode") countryCode: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("passwordLength") passwordLength: Int,
        @Field("deviceType") deviceType: String = Build.MODEL,
        @Field("deviceName") deviceName: String = Build.DEVICE
    ): NodeRsp<Boolean>
}
