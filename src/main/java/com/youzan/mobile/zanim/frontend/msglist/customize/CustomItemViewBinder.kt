/*
 * Binds CustomItem rows into the shared conversation row layout of a multitype RecyclerView
 * adapter. onBindViewHolder fills the icon, texts and unread badge. The ViewHolder hides the
 * unused views once and wires click handlers that read whichever item was bound last.
 */
package com.youzan.mobile.zanim.frontend.msglist.customize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.view.GuangBadgeView
import me.drakeet.multitype.ItemViewBinder

/**
 * Shows a CustomItem in the same row layout as a conversation; multi-select, label, star and
 * expiry parts of that row stay hidden.
 */
class CustomItemViewBinder : ItemViewBinder<CustomItem, CustomItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            ViewHolder(inflater.inflate(R.layout.zanim_item_message_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: CustomItem) {
        // Stored so that the listeners set once in init act on the item shown now, not the one
        // present when the holder was created.
        holder.item = item
        val local = item.localIcon
        // A drawable icon wins over the URL; only the URL load falls back to the default avatar on
        // error.
        if (local != null) {
            Glide.with(holder.headIcon).load(local.resId).into(holder.headIcon)
        } else {
            Glide.with(holder.headIcon).load(item.icon).error(R.drawable.zanim_avatar_default).into(holder.headIcon)
        }
        holder.title.text = item.title
        holder.content.text = item.content
        holder.time.text = item.lastMessageTime
        // The badge is hidden for exactly 0 and shown for any other count.
        holder.unreadNum.visibility = if (item.unread == 0) View.GONE else View.VISIBLE
        holder.unreadNum.setCount(item.unread)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: CustomItem? = null
        val headIcon: IMAvatarItemView = itemView.findViewById(R.id.head_icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val content: TextView = itemView.findViewById(R.id.content)
        val time: TextView = itemView.findViewById(R.id.time)
        val unreadNum: GuangBadgeView = itemView.findViewById(R.id.unread_num)

        init {
            // The safe call skips any of these ids the inflated layout lacks.
            listOf(R.id.select_check_box, R.id.label, R.id.conversationStar, R.id.expired_view).forEach {
                itemView.findViewById<View>(it)?.visibility = View.GONE
            }
            itemView.setOnClickListener { v -> item?.clickListener?.invoke(v.context) }
            // Returning true consumes the long press, so no click fires after it.
            itemView.setOnLongClickListener { v ->
                item?.longClickListener?.invoke(v.context)
                true
            }
        }
    }
}
