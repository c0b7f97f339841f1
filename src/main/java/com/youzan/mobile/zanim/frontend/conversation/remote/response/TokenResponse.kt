/*
 * Gson model that reads the "response" field as a nullable token string.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

class TokenResponse: BaseResponse() {
    @SerializedName("response")
    var token: String? = null
}
