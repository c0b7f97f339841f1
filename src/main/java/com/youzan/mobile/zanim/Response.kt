/*
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and Gson keeps
 * these defaults for any key a frame lacks.
 */
package com.youzan.mobile.zanim

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.zanim.internal.RemoteProtocol

/**
 * One frame received from the IM server. reqId matches the request it answers; pushes (reqType 11)
 * and event pushes (reqType 100) carry no reqId of a pending request.
 */
data class Response(
        @SerializedName("reqType")
        val reqType: Int = 0,
        @SerializedName("reqId")
        val reqId: String? = null,
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("body")
        val body: String? = null
) {
    /**
     * True only when status equals RemoteProtocol's success code; every other status is false.
     */
    val success: Boolean
        get() = status == RemoteProtocol.StatusCode.SERVER_CODE_REQUEST_SUCCESS
}
