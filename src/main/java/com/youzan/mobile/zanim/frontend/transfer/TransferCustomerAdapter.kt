/*
 * Shows Admin records as RecyclerView rows with an avatar, nickname, phone, radio button and
 * tinted status dot. Each bind copies one Admin into its row and sends taps on the row or on the
 * radio button to itemChecked. The adapter only reads isSelected, so the caller must update the
 * flags and pass the list through updateList for the radio state to change.
 */
package com.youzan.mobile.zanim.frontend.transfer

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.createDrawableSelector
import com.youzan.mobile.zanim.ext.getResourceId
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.view.ViewUtils
import com.youzan.mobile.zanim.frontend.view.round.RoundedImageView

/**
 * items is read on every bind, so assigning it directly skips the change notification that
 * updateList sends.
 */
class TransferCustomerAdapter(var items: List<Admin>, var itemChecked: (Admin) -> Unit) : RecyclerView.Adapter<TransferCustomerAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    fun updateList(items: List<Admin>) {
        this.items = items
        // This is a full refresh: every visible row is rebound and re-reads isSelected and the
        // status of its Admin.
        notifyDataSetChanged()
    }
    /**
     * Both sides are 70dp, converted to pixels once from the application context and handed to
     * Glide's override, so avatars load at that fixed size.
     */
    private var avatarHeight = ViewUtils.dipToPx(Factory.get().applicationContext, 70f)
    private var avatarWidth = ViewUtils.dipToPx(Factory.get().applicationContext, 70f)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        Glide.with(holder.avatar).load(item.avatar)
                .override(avatarWidth, avatarHeight)
                .into(holder.avatar)
        holder.userName.text = item.nickName
        // The row's context must be an Activity for this cast, because the checked drawable is
        // resolved from a theme attribute through getResourceId.
        holder.checkBtn.buttonDrawable = createDrawableSelector(context,
                ContextCompat.getDrawable(context,
                        (context as Activity).getResourceId(R.attr.zanim_transfer_radio_checked)),
                ContextCompat.getDrawable(context, R.drawable.zanim_radio_unchecked))
        holder.checkBtn.isChecked = item.isSelected
        holder.phone.text = item.mobile

        holder.rootView.setOnClickListener {
            itemChecked.invoke(item)
        }
        holder.checkBtn.setOnClickListener {
            itemChecked.invoke(item)
        }

        // The dot is green for ONLINE, yellow for BUSY and grey for HOLD. Any other status keeps
        // whatever tint the reused holder already had.
        val onlineStatus = item.onlineStatus()
        when (onlineStatus) {
            MobileOnlineStatus.ONLINE -> {
                DrawableCompat.setTint(holder.dotDrawablew, ContextCompat.getColor(context, R.color.zanim_dot_green))
            }
            MobileOnlineStatus.BUSY -> {
                DrawableCompat.setTint(holder.dotDrawablew, ContextCompat.getColor(context, R.color.zanim_dot_yellow))
            }
            MobileOnlineStatus.HOLD -> {
                DrawableCompat.setTint(holder.dotDrawablew, ContextCompat.getColor(context, R.color.zanim_dot_grey))
            }
            else -> {
            }
        }
        holder.online.setImageDrawable(holder.dotDrawablew)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.zanim_item_customer_transfer, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The dot is wrapped and mutated so each holder has its own drawable state, and tinting
         * one row does not recolor dots in other rows built from the same resource.
         */
        val dotDrawablew: Drawable = run {
            val dot = ContextCompat.getDrawable(itemView.context, R.drawable.zanim_dot_black)
            val wrapped = DrawableCompat.wrap(dot!!)
            wrapped.mutate()
        }
        val avatar: RoundedImageView = itemView.findViewById<RoundedImageView>(R.id.avatar)!!
        val userName: TextView = itemView.findViewById<TextView>(R.id.name)!!
        val phone: TextView = itemView.findViewById<TextView>(R.id.phone)!!
        val checkBtn: RadioButton = itemView.findViewById<RadioButton>(R.id.checkbtn)!!
        val rootView: View = itemView
        val online: ImageView = itemView.findViewById(R.id.status_icon)

    }
}
