/*
 * Holds the value Gson reads from the JSON "response" key in a property typed as non-null
 * Response.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class EvaluationIsAutoResponse(
        @SerializedName("response")
        val response: Response
) : BaseResponse()
