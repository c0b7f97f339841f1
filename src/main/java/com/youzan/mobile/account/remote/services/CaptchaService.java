/*
 * Deprecated Retrofit endpoints to send and validate SMS codes and to fetch server time, each
 * wrapped in a Response-bearing Observable.
 */
package com.youzan.mobile.account.remote.services;

import com.youzan.mobile.account.remote.response.ServerTimeResponse;
import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.account.remote.response.VerifyCaptchaResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

@Deprecated
public interface CaptchaService {

    /**
     * Options go out as URL query parameters, not in a body, even when sending a code.
     */
    @GET("kdt.auth.sms/1.0.0/send")
    Observable<Response<SuccessOrNotResponse>> retrieveCaptcha(@QueryMap Map<String, String> options);

    @GET("kdt.auth.sms/1.0.0/valid")
    Observable<Response<VerifyCaptchaResponse>> verifyCaptcha(@QueryMap Map<String, String> params);

    @GET("kdt.utility.time/1.0.0/get")
    Observable<Response<ServerTimeResponse>> retrieveServerTime();

}
