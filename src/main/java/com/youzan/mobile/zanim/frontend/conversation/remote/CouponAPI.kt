/*
 * Queries coupon activities for a shop and sends a coupon to a user.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CouponAPI {
    /**
     * activityIds is a single string, so the caller must combine several ids into one value first.
     */
    @FormUrlEncoded
    @POST("youzan.ump.voucher.activity.batch/3.0.0/query")
    fun queryCouponList(
        @Field("kdtId") kdtId: Long,
        @Field("activityIds") activityIds: String
    ): Single<Response<CouponResponse>>

    /**
     * Returns BaseResponse without a Response wrapper, so a non-2xx status arrives as an error in
     * the Single; source defaults to im_fetch.
     */
    @FormUrlEncoded
    @POST("youzan.ump.voucher.unsafe/1.0.0/send")
    fun receiveCoupon(
        @Field("activityId") activityId: Long,
        @Field("userId") userId: Long,
        @Field("kdtId") kdtId: Long,
        @Field("source") source: String = "im_fetch"
    ): Single<BaseResponse>
}
