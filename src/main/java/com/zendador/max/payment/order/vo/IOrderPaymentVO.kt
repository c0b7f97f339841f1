/*
 * Holds an order's payment breakdown as one read-only Serializable value. Every amount is a Long,
 * and the promotion, extra-fee and extra-price collections may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IOrderPaymentVO(
    val realPay: Long,
    val hasExtraPrice: Boolean,
    val postageTax: Long,
    val originPostage: Long,
    val extraPrice: HashMap<String, Long>?,
    val pay: Long, // 付款
    val orderPromotions: ArrayList<IPaymentPromotionVO>?,
    val decrease: Long, // 优惠
    val canyinBoxPrice: Long,
    val postage: Long, // 运费
    val postageDesc: String?, // 运费描述
    val giftCardPayPrice: Long,
    val promotions: ArrayList<IPaymentPromotionVO>?,
    val showTax: Boolean, // 是否显示行邮税
    val itemPay: Long, // 货款
    val changePrice: Long,
    val goodsTax: Long, // 行邮税
    val valueCardPayPrice: Long,
    val extraFees: ArrayList<IExtraFeeVO>?,
):Serializable
