/*
 * Maps a WeChat evaluation reply, keeping its "response" JSON value as a nullable raw String.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class EvalutaionWechatResponse(
        @SerializedName("response")
        val response: String?
) : BaseResponse()
