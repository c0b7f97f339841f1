/*
 * Maps the JSON "response" key to a Boolean that tells whether the entrance is enabled.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class EvaluationEntranceResponse(
        @SerializedName("response")
        val enabled: Boolean
) : BaseResponse()
