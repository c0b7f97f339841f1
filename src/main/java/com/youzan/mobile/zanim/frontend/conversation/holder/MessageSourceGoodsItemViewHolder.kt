/*
 * Renders a goods card that records where a product was found: its name, first image, price,
 * origin icon and text, and originating shop. setup reads a MessageSourceCard from the entity's
 * meta under CONTENT_DATA. When detail_2 is present, every view is filled in and a tap opens the
 * goods page; when it is absent, the views and the click listener are cleared. fromMiniProgram
 * uses the card's endPoint to decide both the origin icon and the origin label.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.goGoodsDetail
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.message.MessageSourceCard

/**
 * <p>
 * 溯源微洞察
 */
class MessageSourceGoodsItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override var shouldShowUnread = false
    private val container = itemView.findViewById<ConstraintLayout>(R.id.container)
    private val title = itemView.findViewById<TextView>(R.id.title)
    private val img = itemView.findViewById<ImageView>(R.id.img)
    private val price = itemView.findViewById<TextView>(R.id.price)
    private val sourcePic = itemView.findViewById<ImageView>(R.id.source_pic)
    private val sourceText = itemView.findViewById<TextView>(R.id.source_text)
    private val sourceShop = itemView.findViewById<TextView>(R.id.source_shop)
    private var message: MessageEntity? = null

    /**
     * This is a substring match, so any endpoint that contains mmp, spotlight or yzweapp counts as
     * a mini program, and everything else is treated as a shop endpoint.
     */
    private fun fromMiniProgram(endpoint: String): Boolean {
        return endpoint.contains("mmp") ||
                endpoint.contains("spotlight") ||
                endpoint.contains("yzweapp")
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message
        val card = message.meta.get("CONTENT_DATA") as MessageSourceCard
        // If detail_2 is null the views are cleared, so this reused holder shows nothing from the
        // previous message.
        card.detail_2?.let { detail ->
            title.text = detail.name
            val imgs = detail.imgs
            val imgSize = itemView.resources.getDimensionPixelSize(R.dimen.zanim_goods_img_dimen)
            // A null list, an empty list or an empty first entry all fall back to the default
            // avatar drawable; only the first image is shown.
            if (imgs == null || imgs.isEmpty() || imgs[0].isNullOrEmpty()) {
                Glide.with(img)
                        .load(R.drawable.zanim_avatar_default)
                        .override(imgSize, imgSize)
                        .into(img)
            } else {
                Glide.with(img)
                        .load(imgs[0])
                        .override(imgSize, imgSize)
                        .into(img)
            }
            // The price is shown as given after the currency sign, with no unit conversion here.
            price.text = String.format("￥ %s", detail.price)
            val sourceRes = if (fromMiniProgram(card.endPoint!!)) {
                R.drawable.zanim_ic_miniprogram
            } else {
                R.drawable.zanim_ic_phone
            }
            sourcePic.setImageResource(sourceRes)
            // Example: an endpoint containing yzweapp with siteName S fills the
            // zanim_message_source_goods template with 小程序 and appends -S; when siteName is null
            // or empty, nothing is appended.
            sourceText.text = StringBuilder().append(String.format(itemView.context.getString(R.string.zanim_message_source_goods),
                    if (!fromMiniProgram(card.endPoint!!)) "店铺" else "小程序"))
                    .append(if (!card.siteName.isNullOrEmpty()) "-${card.siteName}" else "")
                    .toString()
            // The shop line is hidden when there is no originating shop name, so a reused holder
            // does not keep showing a previous name.
            if (detail.fromShopName.isNullOrEmpty()) {
                sourceShop.visibility = View.GONE
            } else {
                sourceShop.text = detail.fromShopName
                sourceShop.visibility = View.VISIBLE
            }
            container.setOnClickListener(object : View.OnClickListener {
                @AutoTrackInstrumented
                override fun onClick(v: View?) {
                    AutoTrackHelper.trackViewOnClick(v)
                    // The detail page address is built by appending the goods alias to a fixed
                    // goods path prefix.
                    val goodsUrl = "https://h5.mall.example/v2/goods/" + detail.alias
                    v!!.context.goGoodsDetail(goodsUrl)
                }
            })
        } ?: run {
            title.text = ""
            price.text = ""
            // Clearing through Glide also cancels any pending load that could otherwise fill the
            // image after this reset.
            Glide.with(img).clear(img)
            sourcePic.setImageDrawable(null)
            sourceText.text = ""
            sourceShop.visibility = View.GONE
            // Removing the listener stops a tap from opening the goods of a previously bound
            // message.
            container.setOnClickListener(null)
        }
    }
}
