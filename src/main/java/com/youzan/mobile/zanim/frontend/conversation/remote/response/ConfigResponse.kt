/*
 * Holds a configuration reply in the shared BaseResponse envelope, where the nested payload may be
 * null, so callers must check it before reading fields.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
data class ConfigResponse(
        @SerializedName("response")
        val response: Response?
) : BaseResponse() {
    /**
     * Response has no defaults, so code that builds it must pass every field; verifyLink is its
     * only nullable field.
     */
    data class Response(
            @SerializedName("validTimeInterval")
            val validTimeInterval: Long,
            @SerializedName("isVerifyShop")
            val isVerifyShop: Boolean,
            @SerializedName("currentTime")
            val currentTime: Long,
            @SerializedName("isFirstSend")
            val isFirstSend: Boolean,
            @SerializedName("verifyLink")
            val verifyLink: String?,
            @SerializedName("isWhiteList")
            val isWhiteList: Boolean
    )
}
