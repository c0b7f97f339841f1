/*
 * Maps the JSON "response" key to the Boolean result reported for a save request.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class EvaluationSaveResponse(
        @SerializedName("response")
        val result: Boolean
) : BaseResponse()
