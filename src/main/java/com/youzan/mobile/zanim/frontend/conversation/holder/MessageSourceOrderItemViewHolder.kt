/*
 * Binds a chat message that carries an order source card into a list row. The row shows the order
 * number, the first image, the piece count, a source icon and label, an optional shop name, and a
 * tap that opens the order detail. setup reads the card from the message meta map under
 * CONTENT_DATA and fills the views, which the constructor looks up once. The icon and the label
 * both depend on fromMiniProgram applied to the card's endpoint. Because the holder is reused,
 * each bind either sets or clears every view.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.goOrderDetail
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.view.ViewUtils
import com.youzan.mobile.zanim.model.message.MessageSourceCard

class MessageSourceOrderItemViewHolder(view: View) : BaseViewHolder(view) {
    private var message: MessageEntity? = null
    private var unread = false
    private val container = view.findViewById<ConstraintLayout>(R.id.container)
    private val orderNo = view.findViewById<TextView>(R.id.order_no)
    private val img = view.findViewById<ImageView>(R.id.img)
    private val count = view.findViewById<TextView>(R.id.count)
    private val sourcePic = view.findViewById<ImageView>(R.id.source_pic)
    private val sourceText = view.findViewById<TextView>(R.id.source_text)
    private val sourceShop = view.findViewById<TextView>(R.id.source_shop)

    /**
     * Both sizes are 60 dip turned into pixels for the current display, for example 180 px at
     * density 3. They are passed to Glide as the override size for the order image.
     */
    val commentPicHeight = ViewUtils.dipToPx(itemView.context, 60f)
    val commentPicWidth = ViewUtils.dipToPx(itemView.context, 60f)

    /**
     * True when the endpoint contains any of the three substrings; otherwise the card counts as
     * coming from the shop.
     */
    private fun fromMiniProgram(endpoint: String) =
        endpoint.contains("mmp") || endpoint.contains("spotlight") || endpoint.contains("yzweapp")

    override val shouldShowUnread get() = unread

    override fun setup(msg: MessageEntity) {
        super.setup(msg)
        message = msg
        // The cast throws if CONTENT_DATA is missing or of another type; a null detail_2 clears
        // the views, so nothing of the previous bind stays.
        val cardContent = msg.meta["CONTENT_DATA"] as MessageSourceCard
        cardContent.detail_2?.also {
            orderNo.text = it.orderNo
            // Only the first image is shown. A null or empty list, or an empty first entry, falls
            // back to the default avatar.
            if (!it.imgs.isNullOrEmpty() && !TextUtils.isEmpty(it.imgs[0])) {
                Glide.with(img)
                    .load(it.imgs[0])
                    .override(commentPicWidth, commentPicHeight)
                    .into(img)
            } else {
                Glide.with(img)
                    .load(R.drawable.zanim_avatar_default)
                    .override(commentPicWidth, commentPicHeight)
                    .into(img)
            }
            Glide.with(sourcePic)
                .load(if (!fromMiniProgram(cardContent.endPoint!!)) R.drawable.zanim_ic_phone else R.drawable.zanim_ic_miniprogram)
                .centerCrop()
                .into(sourcePic)

            // The resource string is a format pattern filled with piece.
            count.text = String.format(itemView.context.getString(R.string.zanim_total_count), it.piece)
            // The label is the formatted source text, followed by "-" and siteName only when
            // siteName is non-empty; siteName "A" appends "-A".
            sourceText.text = "${String.format(
                itemView.context.getString(R.string.zanim_message_source_order),
                if (!fromMiniProgram(cardContent.endPoint!!)) "店铺" else "小程序"
            )}${if (!TextUtils.isEmpty(cardContent.siteName)) "-${cardContent.siteName}" else ""}"
            if (it.fromShopName.isNullOrEmpty()) {
                sourceShop.visibility = View.GONE
            } else {
                sourceShop.text = it.fromShopName
                sourceShop.visibility = View.VISIBLE
            }

            // The listener captures this bind's order number, and the next setup replaces it.
            container.setOnClickListener { view ->
                view.context.goOrderDetail(it.orderNo)
            }
        } ?: run {
            orderNo.text = ""
            // Clearing cancels any pending load, so an older image cannot land in the reused view.
            Glide.with(img).clear(img)
            count.text = ""
            Glide.with(sourcePic).clear(sourcePic)
            sourceText.text = ""
            sourceShop.visibility = View.GONE
            container.setOnClickListener(null)
        }
    }
}
