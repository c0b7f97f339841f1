/*
 * Holds one answer entry read through Gson: a reply kind id, nullable answer text and a validity
 * flag.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName

data class AnswerListItem(
        @SerializedName("replyKindId")
    val replyKindId: Int = 0,
        @SerializedName("answerContent")
    val answerContent: String? = "",
        @SerializedName("isValid")
    val isValid: Boolean = false
)
