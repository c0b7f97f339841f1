/*
 * Gson model of one invite type: a closed flag, an optional list of AnswerListItem, and an integer
 * type that defaults to 0.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName

data class InviteTypeListItem(

        @SerializedName("isClose")
        val isClose: Boolean = false,

        @SerializedName("answerList")
        val answerList: List<AnswerListItem>?,

        @SerializedName("type")
        val type: Int = 0
)
