/*
 * Carries one refund record: order number, status, buyer details, goods, reason, available
 * operations and extra detail. Every field is nullable; orderNo and refundStatus default to an
 * empty string, the rest to null.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class RefundDTO(
    var orderNo: String? = "",
    var refundStatus: String? = "",
    var buyerImage: String? = null,
    var buyerName: String? = null,
    var buyerPhone: String? = null,
    var deliveryStatus: String? = null,
    var displayTime: String? = null,
    var items: List<OrderGoods>? = null,
    var reason: String? = null,
    var operations: List<OrderOperation>? = null,
    var extra: RefundExtra? = null,
    var detailExtra: RefundDetailExtra? = null,
    var kdtId: Long? = null,
)
