/*
 * Maps the reply to a quick reply edit: the nullable "response" object wraps the edited
 * QuickReply, which is read from its "data" key.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.frontend.conversation.model.QuickReply

data class QuickReplyEditResponse(
        @SerializedName("response") var response: Response?
) : BaseResponse() {

    data class Response(
            @SerializedName("data") var quickReply: QuickReply?

    )
}
