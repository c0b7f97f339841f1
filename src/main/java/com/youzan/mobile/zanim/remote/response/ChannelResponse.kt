/*
 * Gson model of a channel list under the "response" key, on top of BaseResponse's fields; @Keep
 * stops shrinking from renaming the fields Gson matches by name.
 */
package com.youzan.mobile.zanim.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
class ChannelResponse(@SerializedName("response") val response: List<ChannelItem>) : BaseResponse() {
    @Keep
    data class ChannelItem(
            val isActive: Boolean = false,
            val recommend: Boolean = false,
            val channel: String?,
            val message: String?,
            val fansId: Long?,
            val yzUid: Long?,
            val mobile: String?,
            val conversationId: String?
    )
}
