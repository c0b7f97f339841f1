/*
 * Declares Retrofit endpoints for sign-up, account info, password change and a token limit call.
 * Each returns an Observable of the full Retrofit Response, so callers see the HTTP status as well
 * as the body; the interface is marked deprecated.
 */
package com.youzan.mobile.account.remote.services;

import com.youzan.mobile.account.remote.response.AccountInfoResponse;
import com.youzan.mobile.account.remote.response.SignUpResponse;
import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

@Deprecated
public interface AccountService {

    /**
     * Form-encoded POST: every map entry becomes a form field in the body.
     */
    @POST("kdtpartner.account.reg/1.0.0/post")
    @FormUrlEncoded
    Observable<Response<SignUpResponse>> signUp(@FieldMap Map<String, String> options);

    @GET("kdtpartner.account.admin/1.0.0/get")
    Observable<Response<AccountInfoResponse>> info();

    @POST("kdtpartner.account.password/1.0.0/update")
    @FormUrlEncoded
    Observable<Response<SuccessOrNotResponse>> changePassword(@FieldMap Map<String, String> options);

    @GET("kdtpartner.oauth.token/1.0.0/limit")
    Observable<Response<SuccessOrNotResponse>> uniqueAccessToken();

}
