/*
 * Declares the Retrofit calls for a behavior captcha: fetching a token for a business type,
 * loading captcha data for that token and a captcha type, and posting the user's behavior data to
 * be checked. Both later calls take the token, and the check also sends bizType and captchaType
 * again alongside the behavior data.
 */
package com.youzan.mobile.account.remote.services

import com.youzan.mobile.account.model.captcha.SlidingCheckResponse
import com.youzan.mobile.account.remote.response.CaptchaDataResponse
import com.youzan.mobile.account.remote.response.CaptchaSessionResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface SlidingCaptchaService {

    @GET("api/captcha/get-behavior-captcha-token.json")
    fun fetchCaptchaToken(@Query("bizType") bizType: Int):
        Observable<CaptchaSessionResponse>

    @GET("api/captcha/get-behavior-captcha-data.json")
    fun getCaptchaData(
        @Query("token") token: String,
        @Query("captchaType") captchaType: Int
    ): Observable<CaptchaDataResponse>

    /**
     * Unlike the other two calls, this one yields the whole Retrofit Response, so a non-2xx status
     * arrives as a value and the caller reads the status code and body itself.
     */
    @FormUrlEncoded
    @POST("api/captcha/check-behavior-captcha-data.json")
    fun checkCaptcha(
        @Field("token") token: String,
        @Field("bizType") bizType: Int,
        @Field("captchaType") captchaType: Int,
        @Field("userBehaviorData") userBehaviorData: String
    ): Observable<Response<SlidingCheckResponse>>
}
