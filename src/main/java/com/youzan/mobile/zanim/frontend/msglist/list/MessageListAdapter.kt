/*
 * Updates the message list through a diffing helper instead of replacing items directly.
 * updateList passes each new list to a MessageAsyncListDiffer, which is created when the adapter
 * is attached, and the differ's changes reach RecyclerView through
 * CustomAdapterListUpdateCallback. With diffAsyncEnable on, the adapter's items are replaced from
 * the differ's currentList only once onDiffSuccess fires. With it off, the items are replaced at
 * once and the differ only produces the notifications. The adapter must be attached before
 * updateList is called, because listAdapterHelper is lateinit.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.MultiTypeAdapter

open class MessageListAdapter(
    private val customMessageCellNum: Int,
    private val diffAsyncEnable: Boolean = true
    ) : MultiTypeAdapter() {
var recyclerView : RecyclerView? = null
    private val diffCallback: MessageListAdapterDiffCallback = MessageListAdapterDiffCallback()
    private lateinit var listAdapterHelper: MessageAsyncListDiffer<Any>

    /**
     * The layout manager must be a LinearLayoutManager at attach time, or the cast below fails.
     * Each attach builds a new differ.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        listAdapterHelper = MessageAsyncListDiffer(
            CustomAdapterListUpdateCallback(
                recyclerView.layoutManager as LinearLayoutManager, customMessageCellNum, this),
            AsyncDifferConfig.Builder<Any>(diffCallback).build(),
            object : MessageDiffCallback {
                override fun onDiffSuccess() {
                    if (diffAsyncEnable) setItems(listAdapterHelper.currentList)
                }
            })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun updateList(list: List<Any>) {
        // When diffAsyncEnable is off, items are swapped before the diff runs, so the
        // notifications describe data that is already in place.
        if (!diffAsyncEnable) setItems(list)
        listAdapterHelper.submitList(list)
    }

    class CustomAdapterListUpdateCallback(
       private val layoutManager: LinearLayoutManager,
       private val firstMessageIndex: Int,
       private val mAdapter: RecyclerView.Adapter<*>
   ) : ListUpdateCallback{
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            mAdapter.notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            mAdapter.notifyItemRangeInserted(position, count)
        }

        /**
         * firstMessageIndex is customMessageCellNum. For example, with 2 custom cells, if position
         * 2 is the top visible row after a move, the list is scrolled so position 2 sits at offset
         * 0 again.
         */
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            mAdapter.notifyItemMoved(fromPosition, toPosition)
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == firstMessageIndex) {
                // 列表停在第一条会话时，移动后仍把该位置滚动到顶部
                layoutManager.scrollToPositionWithOffset(firstMessageIndex, 0)
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            mAdapter.notifyItemRangeRemoved(position, count)
        }
    }
}
