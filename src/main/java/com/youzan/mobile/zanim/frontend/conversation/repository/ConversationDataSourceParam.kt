/*
 * Bundles a fetcher keyed by request id and offset, optional goods messages to send, and an error
 * callback.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

import com.youzan.mobile.zanim.model.Message
import io.reactivex.Observable

data class ConversationDataSourceParam(
    val fetcher: (requestId: Long, offset: Int) -> Observable<List<Message>>,
    val goodsToSend: List<Message>?,
    val err: ((t: Throwable) -> Unit)?
)
