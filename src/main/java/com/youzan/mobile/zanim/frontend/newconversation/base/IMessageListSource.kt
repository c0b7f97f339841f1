/*
 * Gives the conversation's messages in two forms: a paged LiveData stream that can be observed,
 * and a plain list snapshot for direct reads.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

interface IMessageListSource {

    /**
     * 消息list data source
     */
    fun dataSource(): LiveData<PagedList<MessageEntity>>

    /**
     * 消息list data
     */
    fun messages(): List<MessageEntity>
}
