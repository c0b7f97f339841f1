/*
 * Pages a conversation's messages out of a shared list, which it fills from
 * dataSourceParam.fetcher, and keys pages by message id. The list is kept oldest-first:
 * loadInitial reuses the list or fetches the newest page, and loadBefore puts older pages at the
 * front. The append and replace methods change the list and then call invalidate so the pager
 * reloads. Fetch results are observed on the main thread, and errors go to dataSourceParam.err.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

import android.annotation.SuppressLint
import androidx.paging.PageKeyedDataSource
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

@SuppressLint("CheckResult")
internal class ConversationDataSource(
        private val messageList: MutableList<MessageEntity>,
        private val dataSourceParam: ConversationDataSourceParam
) : BaseConversationDataSource<Long>() {

    // message id used as the key while no message is loaded yet
    private var INITIALIZE_MESSAGE_ID = 0L

    /**
     * The end of the list is the newest side, since older pages go to the front; invalidate runs
     * whatever add returns.
     */
    override fun appendMessage(entity: MessageEntity) {
        messageList.add(entity).also {
            invalidate()
        }
    }

    override fun appendMessages(list: List<MessageEntity>) {
        messageList.addAll(list).also {
            invalidate()
        }
    }

    /**
     * With nothing cached there is no last id to compare against, so it returns; any newer
     * messages found are appended and cause one invalidate.
     */
    override fun compensateMessage() {
        if (messageList.isEmpty()) {
            return
        }
        fetchOlderMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { list ->
                    appendMessages(list.map { MessageEntity(it) })
                },
                Consumer { dataSourceParam.err?.invoke(it) }
        )
    }

    /**
     * Learns the newest server id with a one-message fetch from key 0, then fetches the gap from
     * key 0 again. It emits nothing when the cache is empty, the last cached message is pending
     * (id 0), the server returns nothing, or nothing is newer.
     */
    override fun fetchOlderMessage(): Observable<List<Message>> {
        return dataSourceParam.fetcher(INITIALIZE_MESSAGE_ID, 1).filter { messageList.isNotEmpty() }
                .filter { messageList.last().message.msgId != 0L }
                .filter { it.isNotEmpty() }
                .map { it.first().msgId }
                .filter { messageList.last().message.msgId < it }
                .flatMap {
                    // Example: last cached id 1000 and server id 1050 give 50; server id 1200
                    // gives 200, which is capped to 99.
                    val cnt = if (it.toInt() - messageList.last().message.msgId.toInt() > 99) {
                        99
                    } else {
                        (it.toInt() - messageList.last().message.msgId.toInt())
                    }
                    dataSourceParam.fetcher(0L, cnt)
                }
    }

    /**
     * Returns the backing list itself, not a copy, so callers see every later change.
     */
    override val messages: List<MessageEntity>
        get() = messageList

    /**
     * Fetches messages older than params.key and puts them at the front of the list. An empty
     * reply or an error returns without calling callback.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, MessageEntity>) {
        dataSourceParam.fetcher(params.key, params.requestedLoadSize).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { list ->
                    if (list.isEmpty()) {
                        return@Consumer
                    }
                    // 添加item
                    val sessionId = list[0].msgId
                    val entityList = list.map { MessageEntity(it) }
                    messageList.addAll(0, entityList)
                    callback.onResult(entityList, sessionId)
                },
                Consumer { dataSourceParam.err?.invoke(it) }
        )
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, MessageEntity>) {
        // Once messages from the server exist, the cached list is reused without a network call
        // (a pending message, id 0, still sending, is kept) and the oldest id is the key.
        val sessionId = messageList.lastOrNull { it.message.msgId != INITIALIZE_MESSAGE_ID }?.message?.msgId ?: INITIALIZE_MESSAGE_ID
        if (sessionId == INITIALIZE_MESSAGE_ID) {
            dataSourceParam.fetcher(sessionId, params.requestedLoadSize).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { list ->
                        val entityList = list.map { MessageEntity(it) }
                        // Only pending (id 0) entries can be here, so clearing drops them before
                        // the fetched page and goods cards are added.
                        messageList.clear()
                        messageList.addAll(entityList)
                        /* send goods card after pull first page messages */
                        messageList.addAll(dataSourceParam.goodsToSend.orEmpty().map { MessageEntity(it) })
                        // Sends a copy, so later changes to messageList don't change the page. The
                        // previous key is the first id, or 0 if nothing loaded; the next key is
                        // null.
                        callback.onResult(messageList.toList(), if (messageList.isEmpty()) INITIALIZE_MESSAGE_ID else messageList[0].message.msgId, null)
                    },
                    Consumer { dataSourceParam.err?.invoke(it) }
            )
        } else {
            val list = ArrayList<MessageEntity>()
            list.addAll(messageList)
            // first cannot throw here, because a nonzero sessionId proves that some message has a
            // nonzero id.
            callback.onResult(list, list.first { it.message.msgId != INITIALIZE_MESSAGE_ID }.message.msgId, null)
        }
    }

    /**
     * Newer messages arrive only through the append and compensate methods, not by paging forward.
     */
    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, MessageEntity>) {
    }

    /**
     * Replaces only the first match; when nothing matches it returns false and does not
     * invalidate.
     */
    override fun replaceMessage(predicate: (MessageEntity) -> Boolean, transform: (MessageEntity) -> MessageEntity): Boolean {
        val index = messageList.indexOfFirst(predicate)
        if (index < 0) {
            return false
        }
        val msg = messageList[index]
        messageList[index] = transform(msg)
        invalidate()
        return true
    }

    /**
     * All matches and their indexes are gathered before any transform runs, so transformed entries
     * are never tested by predicate again.
     */
    override fun replaceMessages(predicate: (MessageEntity) -> Boolean, transform: (MessageEntity) -> MessageEntity) {
        val messages = mutableListOf<MessageEntity>()
        val mapping = mutableListOf<Int>()
        messageList.forEachIndexed { index, messageEntity ->
            if (predicate(messageEntity)) {
                mapping.add(index)
                messages.add(messageEntity)
            }
        }
        messages.forEachIndexed { index, messageEntity ->
            val replaceTo = mapping[index]
            if (replaceTo < 0 || replaceTo >= messageList.size) {
                // ignore
            } else {
                // replace
                messageList[replaceTo] = transform(messageEntity)
            }
        }
        // Invalidates once, and only when at least one entry matched.
        if (messages.size > 0) {
            invalidate()
        }
    }
}
