/*
 * Gson-mapped models for a WeChat evaluation configuration reply. The top-level class keeps the
 * BaseResponse fields plus the JSON "response" key as a nullable raw String. The nested Response,
 * InviteType and Answer classes describe a tree of invite types, each owning an optional list of
 * answers. Nothing in this file turns that String into those classes.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class EvaluationWeChatConfigResponse(
        @SerializedName("response")
        var response: String?
) : BaseResponse() {

    data class Response(
            @SerializedName("weiChatInviteTypeList")
            var weiChatInviteTypeList: List<InviteType>?,

            @SerializedName("qaRecordId")
            var qaRecordId: String? = ""
    )

    /**
     * Defaults such as recordId "51" apply only when Kotlin code calls a constructor and leaves
     * those arguments out.
     */
    data class InviteType(
            @SerializedName("isClose")
            var isClose: Boolean = false,
            @SerializedName("answerList")
            var answerList: List<Answer>?,
            @SerializedName("recordId")
            var recordId: String? = "51",
            @SerializedName("id")
            var id: String? = "1",
            @SerializedName("qaRecordId")
            var qaRecordId: String? = "13",
            @SerializedName("type")
            var type: String? = "1"
    )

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
