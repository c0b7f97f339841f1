/*
 * Event carrying an id, optional parameters and a default channel.
 */
package com.youzan.mobile.zanim.frontend.newconversation

data class ConversationEvent(
    val eventId: Int,
    val eventParams: Any? = null,
    val channel: String? = DKFEventChannel
    )
