/*
 * Prepares conversation-list rows for display by rewriting fields of a MessageItemEntity in place:
 * a formatted time, an avatar URL with a thumbnail query, and a short summary in place of the
 * content. Most message types map to a fixed bracketed label, while faq, card_text and
 * hight_persistnotice are parsed from JSON with the shared Gson from Factory.
 */
@file:JvmName("MessageItemEntityKt")

package com.youzan.mobile.zanim.frontend.msglist.list

import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.model.message.MessageFAQ
import com.youzan.mobile.zanim.model.message.MessageHightPersistNotice
import com.youzan.mobile.zanim.model.message.MessageModifyOrder
import com.youzan.mobile.zanim.util.DateUtil

/**
 * Returns the normalText of the first texts entry, or an empty string when texts is null or empty
 * or normalText is null. A null message is parsed as an empty string.
 */
fun getHightPersistNoticeContent(message: String?): String {
    val notice = Factory.get().gson.fromJson(
        message ?: "",
        object : TypeToken<MessageHightPersistNotice>() {}.type
    ) as MessageHightPersistNotice
    return if (notice.texts.isNullOrEmpty()) {
        ""
    } else {
        (notice.texts!![0] as MessageHightPersistNotice.RichTextItem).normalText ?: ""
    }
}

fun MessageItemEntity.prepareForUI(): MessageItemEntity {
    this.apply {
        this.lastMessageTimeString = DateUtil.getTime(this.lastMessageTimeLong)
        // Request an 80x80 thumbnail unless the avatar URL already asks for one
        this.avatar = if (this.avatar != null && this.avatar?.endsWith("imageView2/2/w/80/h/80") == false) {
            "${this.avatar}?imageView2/2/w/80/h/80"
        } else {
            // A null avatar stays null, and one already ending in the suffix is kept, so a second
            // call does not append it again.
            this.avatar
        }
        // Any msgType not listed, null included, gets the unknown-type label, and sourcecard
        // yields an empty string.
        this.content = when (msgType) {
            "text", "persistnotice" -> content ?: ""
            "image" -> "[图片]"
            "voice" -> "[语音]"
            "video" -> "[视频]"
            "linkcard" -> "[微信二维码名片]"
            "news" -> "[图文]"
            "coupon" -> "[优惠券]"
            "order_detail" -> "[订单查询]"
            "evaluation" -> "[客服满意度评价]"
            "faq" -> {
                val x = content ?: ""
                val fromSideC = Factory.get().api.fromSideC()
                val faqList = (Factory.get().gson.fromJson(x, object : TypeToken<MessageFAQ>() {}.type) as MessageFAQ).faqList

                // When fromSideC is true each item becomes ".title", otherwise
                // "·[回复keyword]title". Items are joined with no separator, so titles A and B give
                // ".A.B".
                val fls = faqList.orEmpty().map {
                    when (fromSideC) {
                        true -> ".${it.title}"
                        else -> "·[回复${it.keyword}]${it.title}"
                    }
                }
                // reduce throws on an empty list, so a null or empty faqList returns an empty
                // string first.
                when (fls.isEmpty()) {
                    false -> {
                        fls.reduce { acc, s -> acc.plus(s) }
                    }
                    true -> {
                        ""
                    }
                }
            }
            "petty_cash_payment" -> "[小额打款]"
            "card" -> "[商品卡片]"
            "miniprogrampage" -> "[小程序卡片]"
            "card_list" -> "[为你推荐]"
            "card_text" -> {
                val x = content ?: ""
                // isUpdate() on the parsed MessageModifyOrder chooses between the two order
                // labels.
                val isMe = Factory.get().gson.fromJson<MessageModifyOrder>(x, object : TypeToken<MessageModifyOrder>() {}.type)
                        .let { it as MessageModifyOrder }.isUpdate()
                if (isMe) {
                    "[申请修改订单信息]"
                } else {
                    "[订单信息已修改]"
                }
            }
            "hight_persistnotice" -> getHightPersistNoticeContent(content ?: "")
            "sourcecard" -> ""
            "evaluation_miniprogrampage" -> "[客服满意度评价]"
            "guess" -> "[猜你喜欢]"
            "check_order" -> "[核对订单信息]"
            else -> "[未知类型消息]"
        }
        return this
    }
}
