/*
 * Recalls a sent message by posting its id along with the shop, admin, user type and conversation
 * as form fields.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.newconversation.revert.RevertResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MessageRevertAPI {

    /**
     * All five fields are non-null strings, so numeric ids must be converted before the call.
     */
    @FormUrlEncoded
    @POST("youzan.message.msg/1.0.0/recall")
    fun revertMessage(
        @Field("kdtId") kdtId: String,
        @Field("adminId") adminId: String,
        @Field("msgId") msgId: String,
        @Field("userType") userType: String,
        @Field("conversationId") conversationId: String

    ): Single<Response<RevertResponse>>
}
