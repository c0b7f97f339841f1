/*
 * Declares the Retrofit endpoints for registration status, security certification, sending and
 * checking SMS codes, login, password rewrite, registration, third-party login and one-click
 * login. Every method is a form-encoded POST that sends the params map its caller builds as form
 * fields. Fixed paths resolve against the base URL of the Retrofit instance that creates the
 * service. sendSms instead takes a full @Url, so the caller picks the endpoint on each call, and
 * loginByThird fills the {type} path segment from its argument. Each call returns an RxJava 2
 * Observable of the typed result body, not a wrapping Response.
 */
package com.youzan.mobile.account.remote.services

import com.youzan.mobile.account.model.login.BaseAccountResult
import com.youzan.mobile.account.model.login.ChangePasswordResult
import com.youzan.mobile.account.model.login.LoginResult
import com.youzan.mobile.account.model.login.NewAccountResult
import com.youzan.mobile.account.model.login.OneKeyLoginResult
import com.youzan.mobile.account.model.login.RegisterResult
import com.youzan.mobile.account.model.login.SecurityCertResult
import com.youzan.mobile.account.model.login.ThirdLoginResult

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import io.reactivex.Observable

interface NewAccountService {
    /**
     * register status of an account
     */
    @FormUrlEncoded
    @POST("api/auth/native/register-status.json")
    fun isNewAccount(@FieldMap params: Map<String, String>): Observable<NewAccountResult>

    /**
     * security cert
     */
    @FormUrlEncoded
    @POST("api/auth/security/native/cert-status.json")
    fun securityCert(@FieldMap params: Map<String, String>): Observable<SecurityCertResult>

    /**
     * send sms
     */
    @FormUrlEncoded
    @POST
    fun sendSms(@Url url: String, @FieldMap params: Map<String, String>): Observable<BaseAccountResult>

    /**
     * verify sms
     */
    @FormUrlEncoded
    @POST("api/auth/security/native/by-sms.json")
    fun verifyBySms(@FieldMap params: Map<String, String>): Observable<BaseAccountResult>

    /**
     * login and register by sms
     */
    @FormUrlEncoded
    @POST("api/login-and-register/native/by-sms.json")
    fun loginAndRegisterBySms(@FieldMap params: Map<String, String>): Observable<LoginResult>

    /**
     * login by sms
     */
    @FormUrlEncoded
    @POST("api/login/native/by-sms.json")
    fun loginBySms(@FieldMap params: Map<String, String>): Observable<LoginResult>

    /**
     * login by password
     */
    @FormUrlEncoded
    @POST("api/login/native/by-password.json")
    fun loginByPassword(@FieldMap params: Map<String, String>): Observable<LoginResult>

    /**
     * rewrite by sms
     */
    @FormUrlEncoded
    @POST("api/rewrite/native/by-sms.json")
    fun reWriteBySms(@FieldMap params: Map<String, String>): Observable<ChangePasswordResult>

    /**
     * register by sms
     */
    @FormUrlEncoded
    @POST("api/register/native/by-sms.json")
    fun registerBySms(@FieldMap params: Map<String, String>): Observable<RegisterResult>

    /**
     * login by third
     */
    @FormUrlEncoded
    @POST("api/auth/{type}/native/by-code.json")
    fun loginByThird(
            @Path("type") type: String,
            @FieldMap params: Map<String, String>): Observable<ThirdLoginResult>

    /**
     * login by tencent
     */
    @FormUrlEncoded
    @POST("api/login/native/one-click.json")
    fun loginByTencent(@FieldMap params: Map<String, String>): Observable<OneKeyLoginResult>
}
