/*
 * Renders an order-query card in a conversation and chooses between an order summary and an
 * empty-result view. setup reads a MessageOrder from the entity's meta under CONTENT_DATA. With no
 * order number, it either collapses the card to one pixel on side B or shows a shop logo with a
 * shop-home link. Otherwise it fills in the goods name, paid total, state, logistics station and
 * goods image. Holders are reused, so the card's original size is captured at construction and
 * restored on every bind that has an order. onClick depends on setup having assigned the lateinit
 * message and opens the details for the stored order number.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.fromSideB
import com.youzan.mobile.zanim.ext.goOrderDetail
import com.youzan.mobile.zanim.ext.goShopHome
import com.youzan.mobile.zanim.ext.then
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.frontend.view.round.RoundedImageView
import com.youzan.mobile.zanim.model.message.MessageOrder
import java.text.DecimalFormat

class MessageOrderQueryViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    override var shouldShowUnread: Boolean = false

    private lateinit var message: MessageEntity

    private val topicImage: ImageView = itemView.findViewById(R.id.iv_pic)
    private val titleText: TextView = itemView.findViewById(R.id.tv_title)
    private val summary: TextView = itemView.findViewById(R.id.tv_summary)
    private val orderText: TextView = itemView.findViewById(R.id.tv_order_message)
    private val stateText: TextView = itemView.findViewById(R.id.tv_state)
    private val lineView: View = itemView.findViewById(R.id.line)
    private val orderContentLayout: LinearLayout = itemView.findViewById(R.id.ll_order_content)
    /**
     * Captured from the layout before any bind can shrink it, so the 1x1 collapse below can be
     * undone when this holder later shows a real order.
     */
    private val orderContentWidth: Int = orderContentLayout.layoutParams.width
    private val orderContentHeight: Int = orderContentLayout.layoutParams.height

    private val orderEmptyLayout: RelativeLayout = itemView.findViewById(R.id.ll_order_empty)
    private val shopLogoImageView = itemView.findViewById<RoundedImageView>(R.id.shop_logo)
    private val shopHomeTv = itemView.findViewById<TextView>(R.id.shop_home)

    /**
     * Left empty so this card does no timestamp handling.
     */
    override fun showTime(show: Boolean) {
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // setup is the only place that registers this listener, and it assigns the lateinit
        // message before doing so; the shop-home link uses its own separate listener.
        if (v == orderContentLayout) {
            val data = message.meta.get("CONTENT_DATA")
            data as MessageOrder
            v.context.goOrderDetail(data.orderNo)
        }
    }

    override fun setup(message: MessageEntity) {
        this.message = message
        val data = message.meta.get("CONTENT_DATA")
        data as MessageOrder
        if (data.orderNo.isNullOrEmpty()) {//未查询到历史订单是会返回该报文
            // Side B keeps the card in the layout but at 1x1 pixels and leaves the empty-result
            // view's visibility as it was.
            if (fromSideB()) {
                // shrink the order card to 1x1 instead of hiding it
                val layoutParams = orderContentLayout.layoutParams
                layoutParams.height = 1
                layoutParams.width = 1
                orderContentLayout.layoutParams = layoutParams
            } else {
                orderContentLayout.visibility = View.GONE
                orderEmptyLayout.visibility = View.VISIBLE
                // A missing entity message or avatar falls back to an empty string, which selects
                // the default avatar drawable.
                val senderAvatar = message?.message?.senderAvatar ?: ""
                if (senderAvatar.isNullOrEmpty()) {
                    Glide.with(shopLogoImageView)
                            .load(R.drawable.zanim_avatar_default)
                            .centerCrop()
                            .into(shopLogoImageView)
                } else {
                    // The logo is loaded at the shop-logo dimension on both axes rather than at
                    // the source image's size.
                    val logoSize = itemView.resources.getDimensionPixelSize(R.dimen.zanim_shop_logo_dimen)
                    Glide.with(shopLogoImageView)
                            .load(Uri.parse(senderAvatar))
                            .override(logoSize, logoSize)
                            .into(shopLogoImageView)
                }
                shopHomeTv.setOnClickListener(object : View.OnClickListener {
                    @AutoTrackInstrumented
                    override fun onClick(v: View?) {
                        AutoTrackHelper.trackViewOnClick(v)
                        // The shop id is read from DkfConversationArguments when the link is
                        // tapped, not when the listener is set.
                        val kdtId = DkfConversationArguments.kdtIdForC
                        itemView.context.goShopHome(kdtId)
                    }
                })
            }
        } else {
            // Restores the size captured at construction, which undoes any 1x1 collapse left by an
            // earlier bind of this reused holder.
            val contentParams = orderContentLayout.layoutParams
            contentParams.width = orderContentWidth
            contentParams.height = orderContentHeight
            orderContentLayout.layoutParams = contentParams
            orderContentLayout.visibility = View.VISIBLE
            orderEmptyLayout.visibility = View.GONE
            titleText.text = data.goodsName
            // realPay is divided by 100 and formatted to two decimals. For example, realPay 12345
            // with goodsTotal 3 gives the summary 共3件商品, 合计¥ 123.45.
            with(DecimalFormat("0.00").format(data.realPay.div(100.0))) {
                summary.text = "共${data.goodsTotal}件商品, 合计¥ $this"
                // A zero payment hides the summary line entirely.
                if (data.realPay == 0.toLong() || isNullOrEmpty()) {
                    summary.visibility = View.GONE
                } else {
                    summary.visibility = View.VISIBLE
                }
            }

            stateText.text = data.orderState
            val currentLogisticsStation = data.currentLogisticsStation
            // The logistics text and its divider line are always shown or hidden together.
            if (currentLogisticsStation.isNullOrEmpty()) {
                orderText.visibility = View.GONE
                lineView.visibility = View.GONE
            } else {
                orderText.visibility = View.VISIBLE
                lineView.visibility = View.VISIBLE
                orderText.text = data.currentLogisticsStation
            }

            data.goodsImage.then("unknown")
                    .let {
                        Glide.with(topicImage)
                                .load(it)
                                .centerCrop()
                                .into(topicImage)
                    }
            orderContentLayout.setOnClickListener(this)
        }
    }


}
