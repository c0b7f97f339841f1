/*
 * Tells DiffUtil how to compare the mixed rows of the message list; rows of different classes
 * never match. A MessageItemEntity is the same row when its conversationId matches and is
 * unchanged when equals holds. A CustomItem is unchanged when its title, content, icon,
 * lastMessageTime and unread all match.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.youzan.mobile.zanim.frontend.msglist.customize.CustomItem

class MessageListAdapterDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * For any class other than the two handled ones, the contents never count as equal, so such
     * rows are rebound on every diff.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem.javaClass != newItem.javaClass) {
            false
        } else {
            when (oldItem) {
                is MessageItemEntity -> oldItem == newItem
                is CustomItem -> {
                    newItem as CustomItem
                    oldItem.title == newItem.title
                            && oldItem.content == newItem.content
                            && oldItem.icon == newItem.icon
                            && oldItem.lastMessageTime == newItem.lastMessageTime
                            && oldItem.unread == newItem.unread
                }
                else -> false
            }
        }


    /**
     * Any pair of the same class that is not MessageItemEntity counts as the same item, so two
     * CustomItems match no matter what they hold.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem.javaClass != newItem.javaClass) {
            false
        } else {
            when (oldItem) {
                is MessageItemEntity -> oldItem.conversationId == (newItem as MessageItemEntity).conversationId
                else -> true
            }
        }
    }
}
