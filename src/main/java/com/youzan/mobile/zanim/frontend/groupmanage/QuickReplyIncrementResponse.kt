/*
 * Gson maps the quick reply incremental response; its list may be null.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.model.QuickReply

/**
 * Response of the quick reply incremental request.
 */
data class QuickReplyIncrementResponse (
    @SerializedName("response")
    val response: List<QuickReply>?
) : BaseResponse() {

    /**
     * Wraps an "items" array; the outer response does not use it.
     */
    data class Data(
        @SerializedName("items")
        val items: List<QuickReply>?
    )
}
