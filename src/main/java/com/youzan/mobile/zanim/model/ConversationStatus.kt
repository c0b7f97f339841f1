/*
 * Gson model of a status code that defaults to -1; only 0 means the user is in the conversation.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class ConversationStatus(@SerializedName("status")
                              val status: Int = -1) {
    fun isInConversation(): Boolean = (status == 0)
}
