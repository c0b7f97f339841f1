/*
 * Gson model of a pushed event whose snake_case JSON keys fill a nullable id, business type, event
 * type and content, plus a non-null Long timestamp.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class EventPush(
        @SerializedName("event_id") val eventId: String?,
        @SerializedName("biz_type") val bizType: String?,
        @SerializedName("event_type") val eventType: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("timestamp") val timestamp: Long
)
