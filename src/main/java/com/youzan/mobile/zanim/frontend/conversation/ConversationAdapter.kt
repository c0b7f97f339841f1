/*
 * RecyclerView adapter for conversation messages. Paged lists are fed through an
 * AsyncPagedListDiffer, which works out changes with the item callbacks below and reports them to
 * this adapter. The diffing wrapper is used as the MultiTypeAdapter item list, so view types come
 * from the multitype registry. An observer on the adapter's own data scrolls to the last item when
 * insertions reach the end of the list. The RecyclerView reference is held only while the adapter
 * is attached.
 */
package com.youzan.mobile.zanim.frontend.conversation

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.frontend.MultiAdapterList
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import me.drakeet.multitype.MultiTypeAdapter

class ConversationAdapter : MultiTypeAdapter() {

    private var recyclerView: RecyclerView? = null

    private val multiTypeAdapterList: MultiAdapterList<MessageEntity>

    init {
        registerAdapterDataObserver(DataSetObserver())

        // The differ reports updates to this adapter, and items points at the same wrapper, so the
        // adapter reads the differ's current list.
        multiTypeAdapterList = MultiAdapterList(AsyncPagedListDiffer(this, diffCallback))
        items = multiTypeAdapterList
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun submitList(list: PagedList<MessageEntity>?) {
        multiTypeAdapterList.submitList(list)
    }

    inner class DataSetObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            with(items) {
                // For example, with size 10, inserting 1 item at 8 gives 8+1+1=10 >= 10 and
                // scrolls to 9. Inserting 1 item at 0 gives 2, so no scroll. The +1 still scrolls
                // when a batch ends one item short of the end.
                if (positionStart + itemCount + 1 >= size && isNotEmpty()) {
                    recyclerView?.smoothScrollToPosition(size - 1)

                }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MessageEntity>() {
            // A difference in any of these fields rebinds the row, for example when delivery
            // progress changes while sending.
            override fun areContentsTheSame(oldItem: MessageEntity, newItem: MessageEntity): Boolean {
                return oldItem.message?.content == newItem.message?.content
                        && oldItem.deliveryState == newItem.deliveryState
                        && oldItem.deliveryProgress == newItem.deliveryProgress
                        && oldItem.message?.isRead == newItem.message?.isRead
                        && oldItem.message?.timestamp == newItem.message?.timestamp

            }

            override fun areItemsTheSame(oldItem: MessageEntity, newItem: MessageEntity): Boolean {
                return if (oldItem == newItem) {
                    true
                } else {
                    // Both items must carry a message, since !! throws on null. When both msgIds
                    // are positive they decide identity; otherwise requestId plus timestamp is
                    // used.
                    if (oldItem.message?.msgId!! > 0 && newItem.message?.msgId!! > 0) {
                        oldItem.message?.msgId == newItem.message?.msgId
                    } else {
                        oldItem.message?.requestId == newItem.message?.requestId
                                && oldItem.message?.timestamp == newItem.message?.timestamp
                    }
                }
            }

        }
    }
}
