/*
 * Wraps the "response" JSON as a raw element, left unparsed for callers to read.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep

import com.google.gson.JsonElement
import com.youzan.mobile.remote.response.BaseResponse

@Keep
class CouponResponse(val response: JsonElement) : BaseResponse() {
}
