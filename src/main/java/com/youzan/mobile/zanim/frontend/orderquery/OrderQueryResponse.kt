/*
 * Gson-mapped order query reply, with its result under the JSON key "response" next to
 * BaseResponse fields.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
class OrderQueryResponse(
        @SerializedName("response")
        val response: OrderQuery
) : BaseResponse() {
}
