/*
 * Holds the evaluation records Gson reads from the JSON "response" key, as a non-null list.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class EvaluationRecordListResponse(
        @SerializedName("response")
        var list: List<Record>
) : BaseResponse() {
    /**
     * Each record pairs a question with its answer, plus type, rank text, reply flag and user id;
     * all fields are nullable with defaults.
     */
    data class Record(
            @SerializedName("answer")
            var answer: String? = "",
            @SerializedName("question")
            var question: String? = "",
            @SerializedName("type")
            var type: String? = "",
            @SerializedName("rankString")
            var rankString: String? = "",
            @SerializedName("isReply")
            var isReply: Boolean? = false,
            @SerializedName("userId")
            var userId: String? = ""
    )
}
