/*
 * Shows the waiting-customer queue in a MultiType list and diffs each new list against the old
 * one. setList builds the differ on its first call and hands it every later list. The differ sends
 * change notifications to this adapter through AdapterListUpdateCallback, and after each
 * successful diff the adapter's items are replaced with the differ's current list.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.youzan.mobile.zanim.frontend.msglist.list.MessageAsyncListDiffer
import com.youzan.mobile.zanim.frontend.msglist.list.MessageDiffCallback
import me.drakeet.multitype.MultiTypeAdapter

class CustomerQueueAdapter : MultiTypeAdapter() {

    private var listAdapterHelper: MessageAsyncListDiffer<WaitingCustomer>? = null

    fun setList(list: List<WaitingCustomer>) {
        if (listAdapterHelper == null) {
            listAdapterHelper = MessageAsyncListDiffer(
                AdapterListUpdateCallback(this),
                AsyncDifferConfig.Builder(diffCallback).build(),
                object : MessageDiffCallback {
                    override fun onDiffSuccess() {
                        setItems(listAdapterHelper?.currentList ?: listOf<WaitingCustomer>())
                    }
                }
            )
        }
        listAdapterHelper?.submitList(list)
    }

    companion object {
        /**
         * Two rows count as the same customer when their conversationIds match, and a matched row
         * is redrawn only when equals reports a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<WaitingCustomer>() {
            override fun areItemsTheSame(oldItem: WaitingCustomer, newItem: WaitingCustomer): Boolean {
                return oldItem.conversationId == newItem.conversationId
            }

            override fun areContentsTheSame(oldItem: WaitingCustomer, newItem: WaitingCustomer): Boolean {
                return oldItem == newItem
            }
        }
    }
}
