/*
 * Gson model of an FAQ message: a text message plus a list of FAQ entries, each with an id,
 * keyword and title.
 */
package com.youzan.mobile.zanim.model.message

import com.google.gson.annotations.SerializedName

/**
 * 功能：FAQ 消息模型
 */
data class MessageFAQ(@SerializedName("message") val message:String? = "", @SerializedName("faq_items")  val faqList: MutableList<FAQEntity>? = arrayListOf()) {
    /**
     * The JSON key faq_id fills id, which defaults to 0.
     */
    data class FAQEntity(@SerializedName("faq_id") val id:Long = 0, @SerializedName("keyword") val keyword: String? = "", @SerializedName("title") val title: String? = "")
}
