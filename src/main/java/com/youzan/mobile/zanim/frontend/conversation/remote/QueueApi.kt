/*
 * Asks for the queue info of a conversation on a channel, and the answer comes back only as a
 * BooleanResponse.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.response.BooleanResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QueueApi {

    @GET("youzan.message.queue.info/1.0.0/get")
    fun getQueueInfo(
            @Query("channel") channel: String,
            @Query("conversationId") conversationId: String
    ): Single<Response<BooleanResponse>>
}
