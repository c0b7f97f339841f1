/*
 * Gson model for a quick-reply list: the top-level "response" object wraps a "data" array, which
 * becomes the list of QuickReply items.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.frontend.conversation.model.QuickReply

data class QuickReplyListResponse(
        @SerializedName("response")
        var response: Response
) : BaseResponse() {
    data class Response(
            @SerializedName("data")
            var quickReplyList: List<QuickReply>
    )

}
