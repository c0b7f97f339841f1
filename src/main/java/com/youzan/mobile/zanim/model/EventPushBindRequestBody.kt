/*
 * Gson request body pairing a nullable business type with a nullable list of event type strings.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class EventPushBindRequestBody(
        @SerializedName("biz_type") val bizType: String?,
        @SerializedName("event_types") val eventTypes: List<String>?
)
