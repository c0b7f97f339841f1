/*
 * Binds one waiting customer to a queue row: avatar, name, last message, wait time and a label
 * chip. The accept button forwards the bound item to the listener given at construction.
 * displayLabel builds the chip: it looks up a channel for the user type, normalises and parses
 * that channel's colour, and draws a bordered, rounded background in that colour.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.ChannelManager
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.view.ViewUtils
import com.youzan.mobile.zanim.model.getLabel2MessageChannel
import me.drakeet.multitype.ItemViewBinder

class CustomerQueueViewBinder(
    private val itemClickListener: (WaitingCustomer) -> Unit) :
    ItemViewBinder<WaitingCustomer, CustomerQueueViewBinder.ViewHolder>() {

    private var avatarWidth = ViewUtils.dipToPx(Factory.get().getApplicationContext(), 44f)
    private var avatarHeight = ViewUtils.dipToPx(Factory.get().getApplicationContext(), 44f)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.zanim_item_customer_queue, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WaitingCustomer) {
        safeLoadDkfAvatar(
                holder.avatar,
                item.avatar
        )
        holder.content.text = item.content
        holder.userName.text = item.userName
        holder.waitTime.text = item.waitingTime
        displayLabel(holder.label, item.userType)

        // The listener is replaced on every bind, so a recycled row always reports the customer it
        // currently shows.
        holder.receptBtn.setOnClickListener {
            itemClickListener(item)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
        val userName: TextView = itemView.findViewById(R.id.username)
        val waitTime: TextView = itemView.findViewById(R.id.wait_time)
        val content: TextView = itemView.findViewById(R.id.content)
        val receptBtn: Button = itemView.findViewById(R.id.recept_btn)
        val label: TextView = itemView.findViewById(R.id.label)
    }

    /**
     * Adds 0.5 for rounding when callers truncate the result: at density 2.0, 1 dip gives 2.5,
     * which the stroke width truncates to 2.
     */
    private fun dip2Px(context: Context, dip: Float): Float {
        val density = context.resources.displayMetrics.density
        val pxValue = dip * density + 0.5f
        return pxValue
    }

    private fun displayLabel(tv: TextView, labelId: String?) {
        // A null or empty user type hides the chip, which also clears a chip left visible by a
        // recycled row.
        if (labelId.isNullOrEmpty()) {
            tv.visibility = View.GONE
            return
        } else {
            // Falls back to the context's label mapping when ChannelManager has no channel for
            // this id.
            val channel = ChannelManager.getZanMessageChannel(labelId) ?: tv.context.getLabel2MessageChannel(labelId)
            val defaultColor = 0x999999

            // A colour without a leading # gets one written back onto channel.color, so ff6600
            // becomes #ff6600. Any parse failure yields null.
            var color: Int? = if (!channel.color.startsWith("#")) {
                channel.color = "#${channel.color}"
                try {
                    Color.parseColor(channel.color)
                } catch (throwable: Throwable) {
                    if (!throwable.message.isNullOrEmpty()) {
                        throwable.message
                    }
                    null
                }
            } else {
                try {
                    Color.parseColor(channel.color)
                } catch (throwable: Throwable) {
                    if (!throwable.message.isNullOrEmpty()) {
                        throwable.message
                    }
                    null
                }
            }
            // A colour that cannot be parsed falls back to defaultColor for both the border and
            // the text.
            if (color ==
                null) {
                color = defaultColor
            }
            // The chip has 2 dip corners, a 1 dip border in the label colour and a white fill.
            val gd = android.graphics.drawable.GradientDrawable()
            gd.cornerRadius = dip2Px(tv.context, 2f)
            gd.setStroke(dip2Px(tv.context, 1f).toInt(), color)
            gd.setColor(ContextCompat.getColor(tv.context, android.R.color.white))

            tv.visibility = View.VISIBLE
            tv.text = channel.text
            tv.setTextColor(color)
            tv.background = gd
        }
    }
}
