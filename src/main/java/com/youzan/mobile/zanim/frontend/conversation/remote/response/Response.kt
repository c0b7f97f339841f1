/*
 * Gson model holding an invite type list plus a question and an auto flag, which default to empty
 * and false.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName

data class Response(
        @SerializedName("inviteTypeList")
        val inviteTypeList: List<InviteTypeListItem>,
        @SerializedName("question")
        val question: String = "",
        @SerializedName("isAuto")
        val isAuto: Boolean = false
)
