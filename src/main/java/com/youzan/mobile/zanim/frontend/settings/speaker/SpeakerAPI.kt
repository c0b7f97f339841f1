/*
 * Declares the Retrofit GET endpoints for the speaker settings: listing templates, running a test,
 * updating one template, and an auth query. Each returns an RxJava Observable of the raw Retrofit
 * Response. The source and peripheralType parameters default to the values in SpeakerAPIKt, so
 * callers pass only ids.
 */
package com.youzan.mobile.zanim.frontend.settings.speaker

import com.google.gson.JsonElement
import com.youzan.mobile.remote.response.RemoteResponse
import com.youzan.mobile.zanim.frontend.response.BooleanResponse
import com.youzan.mobile.zanim.frontend.settings.speaker.source as defaultSource
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SpeakerAPI {
    @GET("youzan.retail.peripheral.changdanbao.voice.speaker.templates.list/1.0.0/query")
    fun getSpeakerSetting(
        @Query("peripheralId") peripheralId: String,
        @Query("storeId") storeId: String,
        @Query("peripheralType") peripheralType: Int = PeripheralType,
        @Query("source") source: String = defaultSource
    ): Observable<Response<RemoteResponse<List<SpeakerSettingItem>>>>

    /**
     * templateType picks a template from the getSpeakerSetting list; adminId goes out under the
     * query name operatorId.
     */
    @GET("youzan.retail.peripheral.changdanbao.speak/1.0.0/test")
    fun speakerTest(
        @Query("peripheralId") peripheralId: String,
        @Query("templateType") templateType: Int,
        @Query("storeId") storeId: String,
        @Query("operatorId") adminId: String,
        @Query("peripheralType") peripheralType: Int = PeripheralType,
        @Query("source") source: String = defaultSource
    ): Observable<Response<BooleanResponse>>

    /**
     * Carries the new enable flag for one templateType; the reply holds only a success flag.
     */
    @GET("youzan.retail.peripheral.changdanbao.template/1.0.0/update")
    fun updateSpeakerSetting(
        @Query("enable") enable: Boolean,
        @Query("templateType") templateType: Int,
        @Query("peripheralId") peripheralId: String,
        @Query("storeId") storeId: String,
        @Query("peripheralType") peripheralType: Int = PeripheralType,
        @Query("source") source: String = defaultSource
    ): Observable<Response<BooleanResponse>>

    /**
     * Takes no peripheralType and returns an untyped JsonElement payload for the caller to parse.
     */
    @GET("youzan.retail.peripheral.changdanbao.bound.speakers.auth/1.0.0/query")
    fun getSpeakerSettingEnable(
        @Query("operatorId") adminId: String,
        @Query("storeId") storeId: String,
        @Query("source") source: String = defaultSource
    ): Observable<Response<RemoteResponse<JsonElement>>>

}
