/*
 * Declares the Retrofit endpoints of the remote config center as Rx Observables of full HTTP
 * responses. getAccessToken trades client credentials for a token. configs sends that token as
 * access_token, along with platform, app version, config key and the locally held version id. Both
 * calls send their fields as form-encoded POST bodies.
 */
package com.youzan.mobile.config.remote;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ConfigCenterService {

    @POST("open/initToken")
    @FormUrlEncoded
    Observable<Response<AccessTokenResponse>> getAccessToken(@Field("client_id") String clientId,
                                                             @Field("client_secret") String clientSecret);

    @POST("wsc.appconfigs/1.0.2/get")
    @FormUrlEncoded
    Observable<Response<ConfigResponse>> configs(
            @Field("sdkVersion") String sdkVersion,
            @Field("os") String os,
            @Field("extras") String extras,
            @Field("version") String version,
            @Field("configKey") String configKey,
            @Field("localVersionId")int localVersionId,
            @Field("access_token") String accessToken,
            @Field("dfp") String deviceUUID
    );
}
