/*
 * Gson-mapped reply with an optional response object whose optional items list holds the quick
 * replies; either level may be null.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.model.QuickReply

data class QuickReplyResponse(
        @SerializedName("response")
        val response : Data?
) : BaseResponse() {
  data class Data(@SerializedName("items")
                  val items: List<QuickReply>?)
}
