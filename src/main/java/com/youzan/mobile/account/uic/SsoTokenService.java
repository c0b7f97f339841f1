/*
 * Retrofit turns each method into a form-encoded POST. The RxJava adapter sends nothing until the
 * returned observable is subscribed. Each answer is wrapped in retrofit2.Response, so callers can
 * read the HTTP status as well as the SSOResponse body.
 */
package com.youzan.mobile.account.uic;

import com.youzan.mobile.account.model.SessionModel;
import com.youzan.mobile.account.model.SignInModel;
import com.youzan.mobile.account.model.TokenModel;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The SSO service (SSOFactory's host): OAuth tokens by password, refresh token or client
 * credentials, sign-in by SMS code, and session refresh.
 */
public interface SsoTokenService {
    /**
     * This shares oauth/token with refreshToken, so only the field map tells the two requests
     * apart.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Response<SSOResponse<SignInModel>>> signIn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Response<SSOResponse<SignInModel>>> refreshToken(@FieldMap Map<String, String> params);

    /**
     * The grant type travels in the query string, while the client id and secret go in the form
     * body.
     */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=client_credentials")
    Observable<Response<SSOResponse<TokenModel>>> fetchInitToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    @FormUrlEncoded
    @POST("login/sms")
    Observable<Response<SSOResponse<SignInModel>>> signInByCaptcha(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("session/refresh")
    Observable<Response<SSOResponse<SessionModel>>> refreshSessionId(@FieldMap Map<String, String> params);
}
