/*
 * Wraps a Message together with delivery fields and a meta map that holds parsed content.
 * Constructing an entity immediately runs MessageParseTypeRegister.parseMessage, which fills meta
 * under the CONTENT_DATA or MEDIA_DURATION keys. replyText turns message.source into a string
 * resource id.
 */
package com.youzan.mobile.zanim.frontend.conversation.entity

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.model.Message

data class MessageEntity(
    val message: Message,
    var deliveryState: Int = 1,
    var deliveryProgress: Int = 0,
    val meta: MutableMap<String, Any?> = mutableMapOf()
) {

    /**
     * Evaluated on every read; a source not in the list yields 0, meaning no label.
     */
    val replyText: Int
        get() {

            return when (message.source) {
                "wechat_template_push" -> R.string.zanim_wechat_template_push
                "consultation_timeout" -> R.string.zanim_consultation_timeout
                "realtime_reply" -> R.string.zanim_realtime_reply
                "waiting_reply" -> R.string.zanim_waiting_reply
                "wechat_push" -> R.string.zanim_wechat_push
                "auto_reply" -> R.string.zanim_auto_reply
                "auto_marketing" -> R.string.zanim_auto_marketing
                "off_work_reply" -> R.string.zanim_off_work_reply
                "welcome_reply" -> R.string.zanim_welcome_reply
                "hosting" -> R.string.zanim_hosting_reply
                "faq_reply" -> R.string.zanim_faq_reply
                else -> 0
            }
        }

    companion object {
        const val MEDIA_DURATION = "MEDIA_DURATION"
        const val CONTENT_DATA = "CONTENT_DATA"
    }
    /**
     * Runs after the constructor properties, including the default meta map, are assigned, so the
     * parser can write into meta.
     */
    init {
        MessageParseTypeRegister.parseMessage(this)
    }
}
