package com.youzan.mobile.zanim.frontend.conversation.model

import com.google.gson.annotations.SerializedName

/**
 * One answer of an evaluation card: the record (question) and the chosen reply kind. A list of
 * these is sent as JSON by EvaluationAPI.saveEvaluation.
 */
data class EvaluationResult(
        @SerializedName("recordId")
        var recordId: Long = 0L,
        @SerializedName("replyKindId")
        var replyKindId: Long = 0L
)
