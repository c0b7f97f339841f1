/*
 * Provides create, query, modify and delete calls for quick replies. The writes are form-encoded
 * POSTs that each return a QuickReplyEditResponse, while the query is a GET with no parameters
 * that returns the list.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.QuickReplyEditResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.QuickReplyListResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface QuickReplyAPI {
    @FormUrlEncoded
    @POST("courier.quickReply/1.0.0/save")
    fun saveQuickReply(@Field("reply_type") replyType: String, @Field("content") content: String)
            : Single<Response<QuickReplyEditResponse>>

    @GET("courier.quickReply/1.0.0/query")
    fun queryQuickReply() : Single<Response<QuickReplyListResponse>>

    /**
     * Modify takes the id of an existing reply, and the signature requires both the new type and
     * the new content even when only one changes.
     */
    @FormUrlEncoded
    @POST("courier.quickReply/1.0.0/modify")
    fun modifyQuickReply(@Field("id") id: Long, @Field("reply_type") replyType: String, @Field("content") content: String)
            : Single<Response<QuickReplyEditResponse>>

    /**
     * Deletion needs only the id.
     */
    @FormUrlEncoded
    @POST("courier.quickReply/1.0.0/delete")
    fun deleteQuickReply(@Field("id") id: Long) : Single<Response<QuickReplyEditResponse>>
}
