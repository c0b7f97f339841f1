/*
 * Builds a conversation paging source on each create call, from the supplied generator or a
 * default built with the parameter. It passes the source to an optional listener and gives every
 * source the same factory-owned message list.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

import androidx.paging.DataSource
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class ConversationDataSourceFactory(
    private val dataSourceParam: ConversationDataSourceParam? = null,
    private val dataSourceGenerate: ((messageList: MutableList<MessageEntity>) -> BaseConversationDataSource<*>)? = null
) : DataSource.Factory<Any, MessageEntity>() {

    private val messageList: MutableList<MessageEntity> = mutableListOf()

    var dataSourceFetcher: DataSourceFetcher? = null

    override fun create(): DataSource<Any, MessageEntity> {
        // The generator takes precedence. The parameter is needed only when no generator is set;
        // otherwise this throws.
        val source = dataSourceGenerate?.invoke(messageList)
            ?: ConversationDataSource(
                messageList,
                dataSourceParam ?: throw IllegalArgumentException("dataSourceParam null")
            )
        // The listener is notified on every create, before the source is returned.
        dataSourceFetcher?.onDataSourceFetched(source)
        @Suppress("UNCHECKED_CAST")
        return source as DataSource<Any, MessageEntity>
    }

    interface DataSourceFetcher {
        fun <T: BaseConversationDataSource<*>>onDataSourceFetched(dataSource: T)
    }
}
