/*
 * Builds the parameter map for analytics events and sends it through AnalyticsAPI. The three pair
 * properties are getters that recompute kdtid, userid and sourceType on every read, so they follow
 * the current store state. Every tracking overload ends in the top-level imAnalysisTrackInternal,
 * which merges the pairs and then calls buildEvent, params and track in that order.
 */
package com.youzan.mobile.zanim

import android.content.Context
import androidx.fragment.app.Fragment
import com.youzan.mobile.growinganalytics.AnalyticsAPI
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.state.AdminIdStore

val analysisKdtIdPair: Pair<String, String> get() = "kdtid" to ((if (fromSideB()) AdminIdStore.kdtId else DkfConversationArguments.kdtIdForC) ?: "未知")

val analysisSourceTypePair: Pair<String, String> get() = "sourceType" to Analysis.ZIMSDK

val analysisUserIdPair: Pair<String, String> get() = "userid" to (AdminIdStore.adminId ?: "未知")

/**
 * 内部使用，外部不要修改
 */
fun imAnalysisTrackInternal(context: Context, name: String, params: Map<String, Any>? = null) {
    // When params are given, only sourceType is added, and only if it is absent, so kdtid and
    // userid appear only if the caller included them. For example, {page=x} becomes
    // {sourceType=ZIMSDK, page=x}. Null params get all three base pairs.
    val map = params?.run {
        if (!this.containsKey("sourceType")) {
            mutableMapOf<String, Any>(analysisSourceTypePair).apply { putAll(params) }
        } else {
            mutableMapOf<String, Any>().apply { putAll(params) }
        }
    } ?: mutableMapOf(analysisKdtIdPair, analysisUserIdPair, analysisSourceTypePair)
    AnalyticsAPI.get(context).buildEvent(name).params(map).track()
}

/**
 * This extension compiles to the same (Context, String, Map) JVM signature as the top-level
 * function, and JvmName keeps the two from clashing. The two JvmName functions below follow the
 * same rule.
 */
@JvmName("contextImAnalysisTrackInternal")
fun Context.imAnalysisTrackInternal(name: String, params: Map<String, Any>? = null) = imAnalysisTrackInternal(this, name, params)

/**
 * The fragment must be attached, because a null activity fails the cast to Context.
 */
fun Fragment.imAnalysisTrack(name: String, params: Map<String, Any>? = null) = imAnalysisTrackInternal(this.activity as Context, name, params)

/**
 * 内部使用，外部不要调用
 * sdk 统一埋点
 */
fun Context.imAnalysisTrack(name: String, params: Map<String, Any>? = null) = imAnalysisTrackInternal(this, name, params)

/**
 * 基础参数模板，外部无需再额外添加
 */
fun getBasicParamsWith(vararg params: Pair<String, String>): Map<String, String> {
    // mapOf keeps the last value for a repeated key, so a caller pair such as "userid" to "42"
    // replaces the admin id.
    return mapOf(
            analysisSourceTypePair,
            analysisKdtIdPair,
            analysisUserIdPair,
            *params
    )
}

/**
 * A null value is stored as an empty string, since the map's values are non-null Any.
 */
fun getBasicParamsWith(key: String, value: Any?): Map<String, Any> {
    return mapOf(
            analysisSourceTypePair,
            analysisKdtIdPair,
            analysisUserIdPair,
            Pair(key,value ?: "")
    )
}

@JvmName("imAnalysisTrackForFragment")
fun imAnalysisTrack(fragment: Fragment, name: String, params: Map<String, Any>? = null) = fragment.imAnalysisTrack(name, params)

@JvmName("imAnalysisTrackForContext")
fun imAnalysisTrack(context: Context, name: String, params: Map<String, Any>? = null) = context.imAnalysisTrack(name, params)
