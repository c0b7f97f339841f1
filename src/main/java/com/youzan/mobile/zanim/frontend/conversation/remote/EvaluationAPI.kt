/*
 * Drives the post-chat evaluation flow. It fetches the question config for a user and
 * conversation, saves answers, lists history, reads whether invites are automatic, reads the
 * WeChat invite config and checks whether the evaluation entrance shows. Every call wraps its
 * typed reply in Retrofit's Response.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationConfigResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationEntranceResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationIsAutoResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationRecordListResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationSaveResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvalutaionWechatResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EvaluationAPI {

    /**
     * Both the user id and the conversation id are required query values.
     */
    @GET("youzan.message.receptionist.question.config/1.0.0/get")
    fun getEvaluationConfig(
            @Query("userId") userId : String,
            @Query("conversationId") conversationId : String
    ) : Single<Response<EvaluationConfigResponse>>

    /**
     * requestList is a single form string, so the caller must serialize the answers first.
     */
    @FormUrlEncoded
    @POST("youzan.message.receptionist.answer/1.0.0/save")
    fun saveEvaluation(@Field("requestList") requestList : String) : Single<Response<EvaluationSaveResponse>>

    /**
     * recordList goes as one URL-encoded query value on a GET instead of as a form body.
     */
    @GET("youzan.message.receptionist.history/1.0.0/list")
    fun getRecordList(@Query("recordList") recordList : String) : Single<Response<EvaluationRecordListResponse>>

    @GET("youzan.message.receptionist.question/1.0.0/get")
    fun getInviteIsAuto() : Single<Response<EvaluationIsAutoResponse>>

    /**
     * userId is sent under the fansId key, so the Kotlin name and the wire name differ.
     */
    @GET("youzan.message.receptionist.wechat.send.invite.config/1.0.0/get")
    fun getWeChatConfig(@Query("fansId") userId : String,
            @Query("channel") channel : String,
            @Query("conversationId") conversationId : String
    )  : Single<Response<EvalutaionWechatResponse>>

    /**
     * Takes no parameters; the reply tells whether the entrance should be shown.
     */
    @GET("youzan.message.evaluate.is/1.0.0/show")
    fun evaluationEntrance() : Single<Response<EvaluationEntranceResponse>>
}
