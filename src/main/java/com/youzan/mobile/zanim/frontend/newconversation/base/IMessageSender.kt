/*
 * Sends plain text, media identified by a query Uri with a quote reference id, or a sticker.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.net.Uri
import unnamed.Sticker

/**
 * Zanim IM 消息发送 interface
 */
interface IMessageSender {

    fun sendTextMessage(msg: String)
    /**
     * Callers that omit extra pass an empty map.
     */
    fun sendMediaMessage(queryUri: Uri, quoteReferId: String, extra: Map<String, Any> = mapOf())
    fun sendSticker(emoji: Sticker)
}
