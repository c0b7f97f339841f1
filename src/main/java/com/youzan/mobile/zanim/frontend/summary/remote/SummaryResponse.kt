/*
 * Carries an existing summary: the chosen categories as a list of category lists, plus a remark
 * string, either of which may be null.
 */
package com.youzan.mobile.zanim.frontend.summary.remote

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

class SummaryResponse : BaseResponse() {

    @SerializedName("response")
    lateinit var response: Response

    data class Response(
            @SerializedName("category_list")
            val categoryList: List<List<CategoryResponse>>?,
            @SerializedName("remark")
            val remark: String?
    )

}
