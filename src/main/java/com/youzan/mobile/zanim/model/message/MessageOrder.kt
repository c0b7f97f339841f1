/*
 * Gson-mapped order card, annotated with @Keep so code shrinking does not remove it. It holds the
 * order id, number and state, and one goods line with image, name, price and counts. It also holds
 * the amount actually paid and the current logistics station.
 */
package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MessageOrder(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("order_no")
    val orderNo: String?,
    @SerializedName("order_state")
    val orderState: String?,
    @SerializedName("goods_image")
    val goodsImage: String?,
    @SerializedName("goods_name")
    val goodsName: String?,
    @SerializedName("goods_price")
    val goodsPrice: Long,
    @SerializedName("goods_num")
    val goodsNum: Int,
    @SerializedName("buy_num")
    val buyNum: Int,
    @SerializedName("goods_total")
    val goodsTotal: Int,
    @SerializedName("real_pay")
    val realPay: Long,
    @SerializedName("current_logistics_station")
    val currentLogisticsStation: String?
)
