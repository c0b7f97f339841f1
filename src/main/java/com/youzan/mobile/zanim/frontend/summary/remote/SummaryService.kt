/*
 * Retrofit interface for the consultation summary endpoints, where each call returns an Observable
 * of the raw HTTP Response so callers can check the status before reading the body. getConsultId
 * turns a conversation id into the consult id that getSummaryInfo and summary need.
 */
package com.youzan.mobile.zanim.frontend.summary.remote

import com.youzan.mobile.zanim.frontend.response.BooleanResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SummaryService {

    @GET("youzan.message.consultation.summary.setting/1.0.0/get")
    fun getSettings(): Observable<Response<SummarySettingResponse>>

    @GET("youzan.message.consultation.summary.info/1.0.0/get")
    fun getSummaryInfo(@Query("consult_id") consultId: Long): Observable<Response<SummaryResponse>>

    @GET("youzan.message.consultation.category/1.0.0/list")
    fun getCategoryList(): Observable<Response<CategoryListResponse>>

    @GET("youzan.message.consultation.conversationid/1.0.0/get")
    fun getConsultId(@Query("conversation_id") conversationId: String?): Observable<Response<ConsultResponse>>

    /**
     * Posts form-encoded fields, and Retrofit leaves out any field whose value is null; catIds is
     * a single string, so several category ids must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("youzan.message.consultation.summary/1.0.0/summarize")
    fun summary(
            @Field("cat_ids") catIds: String?,
            @Field("consult_id") consultId: Long,
            @Field("conversation_id") conversationId: String?,
            @Field("remark") remark: String?
    ): Observable<Response<BooleanResponse>>

}
