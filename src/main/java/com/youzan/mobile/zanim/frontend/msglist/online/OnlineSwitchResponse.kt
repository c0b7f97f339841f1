/*
 * Gson fills response from the "response" field, and it stays null when that field is missing.
 */
package com.youzan.mobile.zanim.frontend.msglist.online

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

class OnlineSwitchResponse : BaseResponse() {
    @SerializedName("response")
    val response: String? = null
}
