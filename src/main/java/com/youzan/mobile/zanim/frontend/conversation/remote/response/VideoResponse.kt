/*
 * Gson model whose "response" object carries two upload tokens, one for video and one for image;
 * @Keep protects it from shrinking.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
data class VideoResponse(@SerializedName("response") val token: Token) : BaseResponse() {
    data class Token(
        @SerializedName("videoToken") val videoToken: String,
        @SerializedName("imageToken") val imageToken: String
    )
}
