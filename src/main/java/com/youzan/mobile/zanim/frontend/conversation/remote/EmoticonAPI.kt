/*
 * Manages the current user's saved emoticons. One GET lists them, while sort, add and delete post
 * form fields and each answer with a BooleanResponse.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EmoticonResponse
import com.youzan.mobile.zanim.frontend.response.BooleanResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Ids and URLs travel as one form string each, so batches must be joined by the caller before
 * sorting, adding or deleting.
 */
interface EmoticonAPI {
    /**
     * 获取当前用户的表情列表
     **/
    @GET("youzan.message.emoticon/1.0.0/list")
    fun getEmoticonList(): Single<Response<EmoticonResponse>>

    /**
     * 列表项排序
     */
    @FormUrlEncoded
    @POST("youzan.message.emoticon/1.0.0/sort")
    fun sortEmoticon(@Field("emoticon_ids") ids: String): Single<Response<BooleanResponse>>

    /**
     * 新增
     */
    @FormUrlEncoded
    @POST("youzan.message.emoticon/1.0.0/add")
    fun addEmoticon(@Field("pic_urls") urls: String): Single<Response<BooleanResponse>>

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST("youzan.message.emoticon/1.0.0/delete")
    fun deleteEmoticon(@Field("emoticon_ids") ids: String): Single<Response<BooleanResponse>>
}
