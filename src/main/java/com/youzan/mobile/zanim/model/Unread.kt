package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the unread-count requests (reqType 12 and 41).
 */
data class Unread(
        @SerializedName("unread")
        val unread: Int = 0,
        @SerializedName("msg_id")
        val msgId: Long = 0
)
