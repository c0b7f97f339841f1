/*
 * Retrofit service with one form-encoded POST that sends client_id and client_secret and emits the
 * full HTTP response, wrapping an SsoResponse of TokenModel, through an RxJava Observable.
 */
package com.youzan.mobile.token.service;

import com.youzan.mobile.token.model.SsoResponse;
import com.youzan.mobile.token.model.TokenModel;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface SsoTokenService {

    @FormUrlEncoded
    @POST("sso/open/initToken")
    Observable<Response<SsoResponse<TokenModel>>> fetchInitToken(@Field("client_id") String clientId,
                                                                       @Field("client_secret") String clientSecret);
}
