/*
 * Retrofit interface for the gateway push endpoints. It is resolved against either the OAuth entry
 * service or the guest oauthentry base URL.
 */
package com.youzan.mobile.push.remote;

import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.remote.response.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ZanPushApi {

    /**
     * Sends form fields uid and status, where status is a MessageStatus value such as 0 for
     * SUCCESS.
     */
    @FormUrlEncoded
    @POST("youzan.pns.record.status/1.0.0/update")
    Observable<Response<BaseResponse>> updateStatus(@Field("uid") String uid,  @Field("status") int status);

    @FormUrlEncoded
    @POST("youzan.pns.devicetoken.info/1.0.0/update")
    Observable<Response<BaseResponse>> uploadlog(@Field("deviceToken") String deviceToken, @Field("info") String info);

    /**
     * Token registration goes out as GET query parameters, one per map entry.
     */
    @GET("kdtpartner.app.active/1.0.0/set")
    Observable<Response<SuccessOrNotResponse>> set(@QueryMap Map<String, String> params);

    /**
     * Sends no parameters beyond any the client adds, such as the guest access_token.
     */
    @GET("kdtpartner.app.active/1.0.0/delete")
    Observable<Response<SuccessOrNotResponse>> delete();

}
