package com.youzan.mobile.zanim.frontend.conversation.model

import com.google.gson.annotations.SerializedName

/**
 * A personal quick reply as the courier.quickReply API keeps it (see QuickReplyAPI).
 */
data class QuickReply(
        @SerializedName("id")
        var id: Long = 0L,
        @SerializedName("reply_type")
        var replyType: String? = "text",
        @SerializedName("content")
        var content: String? = ""
)
