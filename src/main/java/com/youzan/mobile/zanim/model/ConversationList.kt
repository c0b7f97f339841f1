package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

/**
 * List conversation result
 */
data class ConversationList(@SerializedName("data")
                            val list: List<Conversation> = emptyList(),
                            @SerializedName("total")
                            val total: Int)
