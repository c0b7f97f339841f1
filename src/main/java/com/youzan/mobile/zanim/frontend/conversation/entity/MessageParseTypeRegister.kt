/*
 * Keeps a registry from Message.messageType strings to parsing rules, and MessageEntity's init
 * consults it for every new entity. Each RegisterItem either names a Gson target (a Class or a
 * generic Type) for JSON decoding or carries a block that fills meta itself. Types with no entry
 * are decoded as a generic JsonElement. The registry is one shared HashMap, and
 * registerMessageParser can add or replace entries at runtime.
 */
package com.youzan.mobile.zanim.frontend.conversation.entity

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.frontend.MarkdownPatterMatcher
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageParseType.ParseType_Customer
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageParseType.ParseType_Json
import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponItem
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationConfigResponse
import com.youzan.mobile.zanim.model.message.MessageCashPayment
import com.youzan.mobile.zanim.model.message.MessageCheckOrder
import com.youzan.mobile.zanim.model.message.MessageExclusiveGoodsList
import com.youzan.mobile.zanim.model.message.MessageFAQ
import com.youzan.mobile.zanim.model.message.MessageGoodsList
import com.youzan.mobile.zanim.model.message.MessageGoodsToSend
import com.youzan.mobile.zanim.model.message.MessageHightPersistNotice
import com.youzan.mobile.zanim.model.message.MessageMiniProgram
import com.youzan.mobile.zanim.model.message.MessageModifyOrder
import com.youzan.mobile.zanim.model.message.MessageMultiCard
import com.youzan.mobile.zanim.model.message.MessageNews
import com.youzan.mobile.zanim.model.message.MessageOrder
import com.youzan.mobile.zanim.model.message.MessageSourceCard
import com.youzan.mobile.zanim.model.message.MessageVideo
import com.youzan.mobile.zanim.model.message.MiniProgramEvaluation
import java.util.HashMap

object MessageParseTypeRegister {
    /**
     * Keyed by messageType; putting the same key again replaces the earlier rule.
     */
    val map = HashMap<String, RegisterItem>()
    /**
     * Fetched once, when this object is first initialized.
     */
    val gson: Gson = Factory.get().getGson()

    init {
        map["voice"] = RegisterItem(ParseType_Customer) {
            // the duration is carried in the URI fragment as "key=value"
            val uri = Uri.parse(it.message.content)
            // Null when the URI has no fragment; TextUtils.isEmpty treats null as empty, so
            // nothing is stored.
            val content = uri.fragment
            if (!TextUtils.isEmpty(content)) {
                // For the fragment "x=12.7", the text after "=" is "12.7", which becomes 12.7 and
                // truncates to 12L; non-numeric text gives null and leaves meta unchanged.
                val dur2 =
                    (content.split("=")[1].toDoubleOrNull())?.toLong()
                if (dur2 != null) {
                    it.meta[MessageEntity.MEDIA_DURATION] = dur2
                }
            }
        }
        map["markdown"] = RegisterItem(ParseType_Customer) {
            // Stores the matcher's result for the raw content text.
            it.meta[MessageEntity.CONTENT_DATA] = MarkdownPatterMatcher.matcher(it.message.content)
        }
        map["video"] = RegisterItem(ParseType_Customer) {
            // Only content that starts as a JSON object is decoded; otherwise CONTENT_DATA stays
            // unset.
            if (it.message.content.startsWith("{")) {
                it.meta[MessageEntity.CONTENT_DATA] = gson.fromJson(it.message.content, MessageVideo::class.java)
            }
        }
        map["news"] = RegisterItem(ParseType_Customer) {
            val content = it.message.content

            // An object is decoded directly; any other content is read as a list and only its
            // first element is kept.
            if (content.startsWith("{")) {
                val news = gson.fromJson<MessageNews>(content, object : TypeToken<MessageNews>() {}.type)
                it.meta[MessageEntity.CONTENT_DATA] = news
            } else {
                val item = gson.fromJson<List<MessageNews>>(content, object : TypeToken<List<MessageNews>>() {}.type)
                it.meta[MessageEntity.CONTENT_DATA] = item[0]
            }
        }
        map["fans_persistnotice"] = RegisterItem(ParseType_Customer) {
            val content = it.message.content
            // Plain text is wrapped as a single rich-text item, with empty strings for the other
            // fields.
            it.meta[MessageEntity.CONTENT_DATA] = MessageHightPersistNotice("", listOf(MessageHightPersistNotice.RichTextItem(content, "")))
        }

        // Positional second argument is clazz, the Gson target class.
        map["faq"] = RegisterItem(ParseType_Json, MessageFAQ::class.java)
        map["hight_persistnotice"] = RegisterItem(ParseType_Json, MessageHightPersistNotice::class.java)
        map["order_detail"] = RegisterItem(ParseType_Json, MessageOrder::class.java)
        map["multicard"] = RegisterItem(ParseType_Json, MessageMultiCard::class.java)
        map["sourcecard"] = RegisterItem(ParseType_Json, MessageSourceCard::class.java)
        map["miniprogrampage"] = RegisterItem(ParseType_Json, MessageMiniProgram::class.java)
        map["goods_to_send"]= RegisterItem(ParseType_Json, MessageGoodsToSend::class.java)
        // Named type argument, because a Class cannot express Map<String, String>; TypeToken
        // captures the full generic type.
        map["card"] = RegisterItem(ParseType_Json, type = object : TypeToken<Map<String, String>>() {}.type)
        map["linkcard"] = RegisterItem(ParseType_Json, type = object : TypeToken<Map<String, String>>() {}.type)
        map["evaluation"] = RegisterItem(ParseType_Json, EvaluationConfigResponse.Response::class.java)
        map["evaluation_miniprogrampage"] = RegisterItem(ParseType_Json, MiniProgramEvaluation::class.java)
        map["check_order"] = RegisterItem(ParseType_Json, MessageCheckOrder::class.java)
        map["card_text"] = RegisterItem(ParseType_Json, MessageModifyOrder::class.java)
        // guess and card_list decode to the same class.
        map["guess"] = RegisterItem(ParseType_Json, MessageGoodsList::class.java)
        map["card_list"] = RegisterItem(ParseType_Json, MessageGoodsList::class.java)
        map["petty_cash_payment"] = RegisterItem(ParseType_Json, MessageCashPayment::class.java)
        map["coupon"] = RegisterItem(ParseType_Json, type = object : TypeToken<List<CouponItem>>() {}.type)
        map["coupon_list"] = RegisterItem(ParseType_Json, MessageExclusiveGoodsList::class.java)
    }

    internal fun parseMessage(messageEntity: MessageEntity) {
        val message = messageEntity.message
        val type = message.messageType
        val item = map[type]
        if (item == null) {
            // unregistered types fall back to a raw JsonElement; parse failures are ignored
            kotlin.runCatching {
                messageEntity.meta[MessageEntity.CONTENT_DATA] = gson.fromJson(message.content, JsonElement::class.java)
            }
            return
        }
        // A parseType other than these two codes matches no branch, so nothing is stored.
        when (item.parseType) {
            ParseType_Json -> {
                // If an item sets both clazz and type, the type result runs second and overwrites
                // this one; exceptions from Gson here are not caught.
                item.clazz?.let {
                    messageEntity.meta[MessageEntity.CONTENT_DATA] = gson.fromJson(message.content, it)
                }
                item.type?.let {
                    messageEntity.meta[MessageEntity.CONTENT_DATA] = gson.fromJson(message.content, it)
                }
            }
            ParseType_Customer -> {
                // A custom item must supply a block; a null block throws here.
                item.block!!.invoke(messageEntity)
            }
        }
    }

    /**
     * Affects only entities constructed afterwards; existing meta maps are not reparsed.
     */
    fun registerMessageParser(type: String, item: RegisterItem) {
        map[type] = item
    }
}
