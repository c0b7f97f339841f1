/*
 * Retrofit interface for the offline-log gateway. Each call is authenticated by an access_token
 * parameter, and its reply arrives wrapped in NetResponse. Calls report app info, fetch an upload
 * token, ask whether a log is wanted, and report the URL of an uploaded log.
 */
package com.youzan.mobile.zanlog.upload.service;

import com.youzan.mobile.zanlog.upload.entity.NeedUploadResponse;
import com.youzan.mobile.zanlog.upload.response.NetResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OfflineLogService {

    /**
     * Base URL to pass to NetworkServiceFactory; the relative paths below are resolved against it.
     */
    String BASE_CARMEN_URL = "https://gateway.example/api/oauthentry/";

    @FormUrlEncoded
    @POST("app.offlinelog.info/1.0.0/update")
    Observable<NetResponse<Map<String,Object>>> uploadAppInfo(
        @Field("account") String account,
        @Field("pushToken") String pushToken,
        @Field("bundleId") String bundleId,
        @Field("os") String os,
        @Field("osVersion") String osVersion,
        @Field("appVersion") String appVersion,
        @Field("deviceId") String deviceId,
        @Field("deviceName") String deviceName,
        @Field("access_token") String accessToken);


    /**
     * The token comes back as a plain string in the response payload.
     */
    @GET("app.offlinelog.fileqiniutoken/1.0.0/get")
    Observable<NetResponse<String>> getUploadToken(@Query("access_token") String accessToken);

    /**
     * This overload names the log by device and bundle.
     */
    @FormUrlEncoded
    @POST("app.offlinelog.log/1.0.0/update")
    Observable<NetResponse<Map<String,Object>>> uploadLogUrl(
        @Field("url") String url,
        @Field("deviceId") String deviceId,
        @Field("bundleId") String bundleId,
        @Field("access_token") String accessToken);
    /**
     * This overload posts to the same endpoint but names the log by logId, sent as a String. The
     * logId from NeedUploadResponse is an int, so it must be converted first.
     */
    @FormUrlEncoded
    @POST("app.offlinelog.log/1.0.0/update")
    Observable<NetResponse<Map<String,Object>>> uploadLogUrl(
        @Field("url") String url,
        @Field("logId") String logId,
        @Field("access_token") String accessToken);

    /**
     * The bundleId and deviceId sent here are the pair echoed back in NeedUploadResponse.
     */
    @GET("app.offlinelog.log/1.0.0/needupload")
    Observable<NetResponse<NeedUploadResponse>> needUpload(
        @Query("bundleId") String bundleId,
        @Query("deviceId") String deviceId,
        @Query("access_token") String accessToken);
}
