/*
 * Base for paged message sources keyed by Key: PageKeyedDataSource paging of MessageEntity plus
 * the IConversationDataSource operations.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

import androidx.paging.PageKeyedDataSource
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

abstract class BaseConversationDataSource<Key : Any> : PageKeyedDataSource<Key, MessageEntity>(), IConversationDataSource
