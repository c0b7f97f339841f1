/*
 * Describes the JSON shape Gson reads for an evaluation configuration. A nullable payload carries
 * a question, an auto flag, an id and a list of invite types, and each invite type carries its own
 * list of answers.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

/**
 * The payload is nullable, so callers must null-check it before reading the question or the invite
 * types.
 */
data class EvaluationConfigResponse(
        @SerializedName("response")
        var response: Response?
) : BaseResponse() {
    data class Response(
            @SerializedName("inviteTypeList")
            var inviteTypeList: List<InviteType>?,
            @SerializedName("question")
            var question: String? = "",
            @SerializedName("isAuto")
            var isAuto: Boolean? = false,
            @SerializedName("id")
            var id: String? = "1"
    )

    /**
     * Unlike the other nested types, isClose, answerList and type are non-null, and answerList has
     * no default, so Kotlin code that builds one must pass an explicit list.
     */
    data class InviteType(
            @SerializedName("isClose")
            var isClose: Boolean = false,
            @SerializedName("answerList")
            var answerList: List<Answer>,
            @SerializedName("recordId")
            var recordId: String? = "51",
            @SerializedName("id")
            var id: String? = "1",
            @SerializedName("qaRecordId")
            var qaRecordId: String? = "13",
            @SerializedName("type")
            var type: Int = 1
    )

    /**
     * Every field is nullable and has a default, so Kotlin code can build an Answer with no
     * arguments.
     */
    data class Answer(
            @SerializedName("replyKindId")
            var replyKindId: String? = "1",
            @SerializedName("answerContent")
            var answerContent: String? = "",
            @SerializedName("answerDesc")
            var answerDesc: String? = "51",
            @SerializedName("isValid")
            var isValid: Boolean? = false,
            @SerializedName("id")
            var id: String? = "13",
            @SerializedName("replyKind")
            var replyKind: String? = "1"
    )
}
