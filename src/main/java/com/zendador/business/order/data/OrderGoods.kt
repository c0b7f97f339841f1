/*
 * Holds one goods line of an order: display text, Long amounts, count, refund state, tags and an
 * optional list of OrderOperation entries.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * Every field except serviceTagList has a default, so callers must always pass that one; tariff,
 * tariffDesc and serviceTagList are read-only once built.
 */
@Keep
data class OrderGoods(
    var image: String? = "",
    var name: String? = "",
    var price: Long = 0,
    var suggestedPrice: Long = 0,
    var sku: String? = "",
    var count: Int = 0,
    var commission: Long = 0,
    var commissionRate: String? = null,
    var supplyerName: String? = null,
    var displayTime: String? = null,
    var operations: List<OrderOperation>? = null,
    var goodsType: Int = 0,
    var goodsTypeDesc: String? = null,
    var targetKey: String? = null,
    var refundStatus: String? = "",
    var refundDeliveryStatus: String? = null,
    var refundText: String? = null,
    var goodsTags: List<String>? = null,
    val tariff: Float? = null,
    val tariffDesc: String? = null,
    val serviceTagList: List<ServiceTag>?
)
