/*
 * Notice subclass naming the expired conversation; conversationId stays null when the JSON omits
 * it.
 */
package com.youzan.mobile.zanim.model.notice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A conversation ended because nobody replied in time.
 */
@Keep
class ConversationExpiredNotice : Notice() {
    @SerializedName("conversation_id")
    var conversationId: String? = null
}
