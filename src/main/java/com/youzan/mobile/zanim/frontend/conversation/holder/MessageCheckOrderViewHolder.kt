/*
 * Binds an order-check chat card from the order object stored under the message's CONTENT_DATA
 * meta key. The card shows a cover image, the goods name, a count-and-price summary, and receiver,
 * phone and address rows in a KeyValueLayout. setup does all the work on each bind, and tapping
 * the card opens order detail for the bound order number. No time or unread marker is ever shown.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.goOrderDetail
import com.youzan.mobile.zanim.ext.then
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.view.KeyValueLayout
import com.youzan.mobile.zanim.model.message.MessageCheckOrder
import com.youzan.mobile.zanim.util.NumberFormatUtils

class MessageCheckOrderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override val shouldShowUnread: Boolean
        get() = false

    private val ivCover: ImageView = itemView.findViewById<ImageView>(R.id.check_cover)
    private val tvDesc: TextView = itemView.findViewById<TextView>(R.id.check_description)
    private val tvSummary: TextView = itemView.findViewById<TextView>(R.id.check_summary)
    private val keyValueLayout: KeyValueLayout = itemView.findViewById<KeyValueLayout>(R.id.check_keyvalue_layout)
    /**
     * Turns a nullable address part into itself plus a trailing space, or an empty string when it
     * is null or empty, so missing parts leave no gap.
     */
    private fun addressAppend(item: String?) = if (TextUtils.isEmpty(item)) {
        ""
    } else "$item "

    private fun getString(resId: Int) = itemView.context.getString(resId)

    override fun setup(entity: MessageEntity) {
        // Hard cast: binding throws if the meta entry is absent or holds another type.
        val orderMessage: MessageCheckOrder = entity.meta["CONTENT_DATA"] as MessageCheckOrder
        // total price is given in cents
        val totalPrice = NumberFormatUtils.format((orderMessage.totalPrice.then("0.00").toDoubleOrNull() ?: 0.0) / 100)
        tvDesc.text = orderMessage.goodsName
        val coverSize = itemView.resources.getDimensionPixelSize(R.dimen.zanim_check_order_cover_size)
        Glide.with(ivCover).load(Uri.parse(orderMessage.goodsImage)).override(coverSize, coverSize).centerCrop().into(ivCover)
        // The price text is parsed to a Double, falling back to 0.0 when it cannot be parsed, and
        // is then divided by 100, so "1999" becomes 19.99 before formatting.
        tvSummary.text = String.format(getString(R.string.zanim_auto_check_order_summary), "${orderMessage.goodsTotal ?: 0}", totalPrice)
        // The summary is hidden when goodsTotal is null or 0, or totalPrice is null or empty, even
        // though its text was set just above.
        tvSummary.visibility = if ((orderMessage.goodsTotal ?: 0) == 0 || orderMessage.totalPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Example: province "P", city null, district "D" and detail "X" yield "P D X " with a
        // trailing space.
        val address = addressAppend(orderMessage.province) +
                addressAppend(orderMessage.city) +
                addressAppend(orderMessage.district) +
                addressAppend(orderMessage.detail)
        keyValueLayout.setContentTextColor(Color.parseColor("#727272"))
        keyValueLayout.setup(
                listOf(Pair(getString(R.string.zanim_auto_check_receiver), orderMessage.receiverName),
                        Pair(getString(R.string.zanim_auto_check_phone), orderMessage.receiverTel),
                        Pair(getString(R.string.zanim_auto_check_address), address)))
        // The listener is replaced on every bind, so a recycled view opens the order that is
        // currently bound.
        itemView.setOnClickListener {
            itemView.context.goOrderDetail(orderMessage.orderNumber)
        }
    }

    override fun showTime(isShow: Boolean) {

    }
}
