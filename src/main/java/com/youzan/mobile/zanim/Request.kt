package com.youzan.mobile.zanim

import com.google.gson.annotations.SerializedName

/**
 * One frame sent to the IM server: serialized with Gson as a single JSON line.
 * channel and body are empty for frames that carry no payload, such as the heartbeat.
 */
data class Request(
        @SerializedName("version")
        val version: Int,
        @SerializedName("reqType")
        val reqType: Int,
        @SerializedName("reqId")
        val reqId: String,
        @SerializedName("channel")
        val channel: String = "",
        @SerializedName("body")
        val body: String = ""
)
