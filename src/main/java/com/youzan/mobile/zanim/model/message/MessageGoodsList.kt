/*
 * Gson model that reads a list of recommended goods from the JSON "data" key.
 */
package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MessageGoodsList(@SerializedName("data") val recommendGoodsList: List<MessageRecommendGoods>? = null)
