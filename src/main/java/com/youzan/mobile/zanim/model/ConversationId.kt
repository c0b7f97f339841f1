/*
 * Gson model holding one conversation_id value, which may be null.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class ConversationId(@SerializedName("conversation_id")
                          val conversationId: String?)
