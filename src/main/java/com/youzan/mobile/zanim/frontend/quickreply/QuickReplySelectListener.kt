/*
 * Receives a chosen quick reply, either to select it or to send it.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import com.youzan.mobile.zanim.model.QuickReply

interface QuickReplySelectListener {

    fun onSelect(quickReply: QuickReply)

    fun onSend(quickReply: QuickReply)

}
