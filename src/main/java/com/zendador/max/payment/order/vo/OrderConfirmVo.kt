/*
 * Mutable result of an order confirmation: status code and message, order number and pay URL, and
 * kdtId. It also holds the pre-payment data as raw JSON, beside a typed PaymentPreparation that
 * defaults to null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * 订单确认结果
 */
@Keep
data class OrderConfirmVo(
    var code: Int,
    var message: String?,
    var orderNo: String?,
    var payUrl: String?,
    var prePaymentPreparation: JsonElement?,
    var paymentPreparation: PaymentPreparation? = null,
    var zeroOrder: Boolean = false,                         // 是否 0 元单
    var kdtId: Long,
    var showPayResult: Boolean = false,
    var uniqueUUID: String? = null
) {

    /**
     * Typed preparation holding only an optional bizExt string.
     */
    @Keep
    data class PaymentPreparation(
        var bizExt: String? = null
    )
}
