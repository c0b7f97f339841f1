/*
 * Binds a goods card offered for sending, taking its title, price and cover from a
 * MessageGoodsToSend object stored under CONTENT_DATA. Tapping the send text hands the entity's
 * Message to the send callback.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.message.MessageGoodsToSend

class MessageGoodsToSendItemViewHolder(itemView: View,
                                               private val send: ((Message) -> Unit)? = null
) : BaseViewHolder(itemView), View.OnClickListener {

    override var shouldShowUnread = false
    /**
     * Set in setup; onClick passes its Message to send.
     */
    private lateinit var message: MessageEntity

    private val topicImage = itemView.findViewById<ImageView>(R.id.iv_topic)
    private val titleText = itemView.findViewById<TextView>(R.id.tv_title)
    private val priceText = itemView.findViewById<TextView>(R.id.tv_price)
    private val sendText = itemView.findViewById<TextView>(R.id.tv_send)

    /**
     * Empty override, so this card never shows a timestamp whatever the caller passes.
     */
    override fun showTime(show: Boolean) {

    }


    override fun onClick(v: View?) {
        when (v) {
            sendText -> {
                send?.invoke(message.message)
            }
            else -> {
                // IGNORE
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun setup(entity: MessageEntity) {
        message = entity
        // Unlike the goods item holder, CONTENT_DATA here must hold a MessageGoodsToSend object
        // rather than a string map, and anything else fails the cast.
        val item = entity.meta["CONTENT_DATA"] as MessageGoodsToSend
        val title = item.title
        val image = item.cover
        // A price of 19.9 is shown as ￥19.9.
        val price = "￥${item.price}"

        titleText.text = title
        priceText.text = price
        // The cover is loaded with no empty check and center-cropped to fill the image view.
        Glide.with(topicImage)
            .load(Uri.parse(image))
            .centerCrop()
            .into(topicImage)
        sendText.setOnClickListener(this)
    }
}
