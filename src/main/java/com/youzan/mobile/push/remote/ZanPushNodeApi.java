/*
 * Retrofit interface for the node push endpoints. All are form-encoded POSTs under the
 * liveshopping deviceToken path, and each returns the full Response around a NodeRsp body.
 */
package com.youzan.mobile.push.remote;

import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.push.remote.dto.NodeRsp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZanPushNodeApi {

    /**
     * A path starting with a slash is resolved from the host root, replacing any base URL path.
     * The node base URL has no path, so both forms reach the same address.
     */
    @FormUrlEncoded
    @POST("/v4/guang/liveshopping/api/fromApp/push/deviceToken/uploadlog")
    Observable<Response<NodeRsp<SuccessOrNotResponse>>> updateDeviceTokenInfo(@Field("userId") long userId, @Field("deviceToken") String deviceToken, @Field("info") String info, @Field("kdtId") long kdtId);

    @FormUrlEncoded
    @POST("/v4/guang/liveshopping/api/fromApp/push/deviceToken/updateStatus")
    Observable<Response<NodeRsp<SuccessOrNotResponse>>> updateRecordStatus(@Field("uid") String uid,  @Field("status") int status);

    /**
     * Without the leading slash, this path resolves relative to the base URL. Each map entry
     * becomes its own form field.
     */
    @FormUrlEncoded
    @POST("v4/guang/liveshopping/api/fromApp/push/deviceToken/set")
    Observable<Response<NodeRsp<SuccessOrNotResponse>>> setDeviceTokenByDeviceToken(@FieldMap Map<String, String> params);


    /**
     * Identifies the record by user id and client id, not by device token.
     */
    @FormUrlEncoded
    @POST("/v4/guang/liveshopping/api/fromApp/push/deviceToken/delete")
    Observable<Response<NodeRsp<SuccessOrNotResponse>>> deleteDeviceTokenByAdminId(@Field("userId") long userId, @Field("clientId") String clientId);

}
