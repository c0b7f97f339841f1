package com.youzan.mobile.zanim.frontend.conversation.repository

import com.youzan.mobile.zanim.model.Message
import io.reactivex.Single

/**
 * All fields nullable; the source decides how to handle an absent fetcher or callback.
 */
data class ConversationDataSourceParam(
    val fetcher: ((requestId: Long, offset: Int) -> Single<MutableList<Message>>)?,
    val goodsToSend: MutableList<Message>?,
    val err: ((t: Throwable) -> Unit)?
)
