/*
 * Binds one conversation row of the message list. onBindViewHolder copies a MessageItemEntity into
 * the views that the ViewHolder looks up once at inflation. The holder sends clicks and long
 * clicks back through the two constructor lambdas. A touch listener on the root layout stores the
 * raw screen point of the latest finger-down in fields that every holder of this binder shares,
 * and the long-click callback reads that point. The multiSelect flag is fixed at construction and
 * decides both whether the checkbox is shown and whether a tap toggles it.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.ChannelManager
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.createDrawableSelector
import com.youzan.mobile.zanim.ext.getResourceId
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.view.GuangBadgeView
import com.youzan.mobile.zanim.frontend.view.ViewUtils
import com.youzan.mobile.zanim.model.getLabel2MessageChannel
import com.youzan.mobile.zaninput.ZanInputTextView

import me.drakeet.multitype.ItemViewBinder

/**
 * itemLongClick receives the pressed view, the entity, and the raw x and y of the touch that
 * started the press, in that order.
 */
class MessageItemViewBinder(
    val itemClick: (MessageItemEntity) -> Unit,
    val itemLongClick: (View, MessageItemEntity, Float, Float) -> Unit,
    val multiSelect: Boolean = false
) : ItemViewBinder<MessageItemEntity, MessageItemViewBinder.ViewHolder>() {

    private var avatarWidth: Int
    private var avatarHeight: Int

    /**
     * There is one pair of values for the whole binder, and every row's ACTION_DOWN overwrites it,
     * so it always holds the most recent press on any row.
     */
    private var touchX = 0f
    private var touchY = 0f

    /**
     * A second switch for the star icon: when false, the star stays hidden even for starred items,
     * starting from the next bind.
     */
    var starEnable: Boolean = true

    init {
        avatarWidth = ViewUtils.dipToPx(Factory.get().applicationContext, 44F)
        avatarHeight = ViewUtils.dipToPx(Factory.get().applicationContext, 44F)
    }

    private fun dip2Px(context: Context, dip: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dip * scale + 0.5f
    }

    /**
     * 刷新comment label数据
     */
    private fun displayLabel(view: TextView, labelId: String?) {

        if (labelId == null || labelId.isEmpty()) {
            view.visibility = View.GONE
            return
        }

        var commentLabel = ChannelManager.getZanMessageChannel(labelId)
        if (commentLabel == null) {
            commentLabel = getLabel2MessageChannel(view.context, labelId)
        }

        val labelColor: Int = if (!commentLabel.color.startsWith("#")) {
            val color = "#" + commentLabel.color
            commentLabel.color = color
            if (commentLabel.nativeColor != 0) {
                ContextCompat.getColor(view.context, commentLabel.nativeColor)
            } else {
                try {
                    Color.parseColor(commentLabel.color)
                } catch (e: Throwable) {
                    if (!e.message.isNullOrEmpty()) {
                        e.message
                    }
                    null
                } ?: 0x999999
            }
        } else {
            if (commentLabel.nativeColor != 0) {
                ContextCompat.getColor(view.context, commentLabel.nativeColor)
            } else {
                try {
                    Color.parseColor(commentLabel.color)
                } catch (e: Throwable) {
                    if (!e.message.isNullOrEmpty()) {
                        e.message
                    }
                    null
                } ?: 0x999999
            }
        }

        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.cornerRadius = dip2Px(view.context, 2F)
        backgroundDrawable.setStroke(dip2Px(view.context, 1F).toInt(), labelColor)
        backgroundDrawable.setColor(ContextCompat.getColor(view.context, android.R.color.white))

        view.visibility = View.VISIBLE
        view.text = commentLabel.text
        view.setTextColor(labelColor)
        view.background = backgroundDrawable
    }

    /**
     * The star shows only when the item is starred and starEnable is on. Otherwise it is set to
     * GONE, so a recycled row never keeps the previous item's star.
     */
    private fun displayStar(holder: ViewHolder, item: MessageItemEntity) {
        if (item.isStar && starEnable) {
            holder.star.visibility = View.VISIBLE
        } else {
            holder.star.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageItemEntity) {
        holder.headIcon.safeLoadDkfAvatar(item.avatar)

        // The holder keeps the entity so that its click handlers act on what the row shows now,
        // not on what it showed before it was recycled.
        holder.item = item
        // A null or empty nickname falls back to a fixed placeholder text.
        holder.title.text = if (item.nickname.isNullOrEmpty()) {
            "暂无昵称"
        } else {
            item.nickname
        }

        holder.content.text = item.content ?: ""

        // The badge is hidden only at exactly zero; any other count, including a negative one,
        // makes it visible.
        holder.unreadNum.visibility = if (item.unread == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        holder.unreadNum.setCount(item.unread)

        holder.time.text = item.lastMessageTimeString

        holder.expiredView.visibility = if (item.isExpired) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.checkBox.visibility = if (multiSelect) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The checked drawable is resolved from a theme attribute, and this cast requires the
        // row's context to be an Activity. The unchecked drawable is a fixed resource.
        holder.checkBox.background = holder.itemView.context.run {
            createDrawableSelector (
                this,
                ContextCompat.getDrawable(this,getResourceId(this as Activity,R.attr.zanim_msglist_checkbox_checked)),
                ContextCompat.getDrawable(this,R.drawable.zanim_checkbox_unchecked)
            )
        }
        // The checked state is reset from item.selected on every bind, so a toggle made in onClick
        // survives recycling only if the entity is updated too.
        holder.checkBox.isChecked = item.selected
        // The listener is registered on every bind. Its onTouch returns false, so this listener
        // never consumes the touch.
        holder.rootView.setOnTouchListener(holder)

        displayStar(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.zanim_item_message_list, parent, false))


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
        var item: MessageItemEntity? = null
        val checkBox: CheckBox = itemView.findViewById(R.id.select_check_box)
        var headIcon: IMAvatarItemView = itemView.findViewById(R.id.head_icon)
        var title: TextView = itemView.findViewById(R.id.title)
        var content: ZanInputTextView = itemView.findViewById(R.id.content)
        var label: TextView = itemView.findViewById(R.id.label)
        var time: TextView = itemView.findViewById(R.id.time)
        var star: AppCompatImageView = itemView.findViewById(R.id.conversationStar)
        var unreadNum: GuangBadgeView = itemView.findViewById(R.id.unread_num)
        var expiredView: View = itemView.findViewById(R.id.expired_view)

        var rootView: View = itemView.findViewById(R.id.root_layout)

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        @AutoTrackInstrumented
        override fun onClick(v: View) {
            AutoTrackHelper.trackViewOnClick(v)
            // In multi-select mode, a tap flips the checkbox view before the click callback runs;
            // item.selected is not changed here.
            if (multiSelect) {
                checkBox.toggle()
            }
            item?.let(itemClick)
        }

        override fun onLongClick(v: View): Boolean {
            item?.let {
                itemLongClick(v, it, touchX, touchY)

            }

            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true
        }

        // Only ACTION_DOWN updates the stored point. Returning false leaves the rest of the
        // gesture to the other listeners.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.rawX
                touchY = event.rawY
            }
            return false
        }
    }
}
