/*
 * Declares the Retrofit endpoints for fetching and editing quick replies on the server. A full
 * fetch and an incremental fetch send GET query parameters. Add, update and batch delete send
 * form-encoded POST bodies, and each has a personal and a team variant. Every call wraps the
 * Retrofit Response in an Rx type, so callers see the HTTP status as well as the body. The
 * companion holds plain Int codes for reply scope, ordering moves and group-delete mode.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyDeleteResponse
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyIncrementResponse
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyResponse
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplySingleResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuickReplyEditService {
    @GET("youzan.quickreply.message/1.0.0/get")
    fun getAllQuickReply(@Query("type") type: Int,
                         @Query("endpointType") endpointType: Int = 1)
            : Observable<Response<QuickReplyResponse>>
    /**
     * 拉取服务端更新
     */
    @GET("youzan.quickreply.message.increment/1.0.0/get")
    fun getServerUpdate(@Query("type") type: Int,
                              @Query("teamVersion") localTeamVersion: Long,
                              @Query("personalVersion") localPersonalVersion: Long,
                              @Query("endpointType") endpointType: Int = 1)
            : Single<Response<QuickReplyIncrementResponse>>

    @FormUrlEncoded
    @POST("youzan.quickreply.message.personal/1.0.0/add")
    fun addPersonalQuickReply(@Field("message") message: String,
                              @Field("keyword") keyword: String,
                              @Field("groupId") groupId: Long)
            : Observable<Response<QuickReplySingleResponse>>

    @FormUrlEncoded
    @POST("youzan.quickreply.message.team/1.0.0/add")
    fun addTeamQuickReply(@Field("message") message: String,
                          @Field("keyword") keyword: String,
                          @Field("groupId") groupId: Long)
            : Observable<Response<QuickReplySingleResponse>>

    @FormUrlEncoded
    @POST("youzan.quickreply.message.personal/1.0.0/update")
    fun editPersonalQuickReply(@Field("id") thisQuickReplyId: Long,
                               @Field("message") message: String,
                               @Field("keyword") keyword: String,
                               @Field("groupId") groupId: Long)
            : Observable<Response<QuickReplySingleResponse>>

    @FormUrlEncoded
    @POST("youzan.quickreply.message.team/1.0.0/update")
    fun editTeamQuickReply(@Field("id") thisQuickReplyId: Long,
                           @Field("message") message: String,
                           @Field("keyword") keyword: String,
                           @Field("groupId") groupId: Long)
    : Observable<Response<QuickReplySingleResponse>>

    @FormUrlEncoded
    @POST("youzan.quickreply.message.personal/1.0.0/batchdelete")
    fun deletePersonalQuickReply(@Field("idList") idList: String): Observable<Response<QuickReplyDeleteResponse>>

    @FormUrlEncoded
    @POST("youzan.quickreply.message.team/1.0.0/batchdelete")
    fun deleteTeamQuickReply(@Field("idList") idList: String): Observable<Response<QuickReplyDeleteResponse>>

    companion object {
        val TEAM = 1
        val PERSONAL = 2
        val ALL = 0

        val TOP = 0//置顶
        val UP = 1//上升
        val DOWN = 2//降序

        // Codes for deleting a group: 1 removes its quick replies too, and 0 (DELETEGROUPONLY)
        // removes the group alone.
        val DELETEMESSAGETOGETHER = 1//是否把快捷短语也删除
        val DELETEGROUPONLY = 0
    }
}
