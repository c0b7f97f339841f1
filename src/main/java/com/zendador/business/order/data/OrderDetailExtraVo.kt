/*
 * Groups one order's extra details: state, status, address, price and commission lists, memo, type
 * and pay descriptions, and booking, payment and success times.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * Every property has a default, so a no-argument constructor exists; the three times start at 0.
 */
@Keep
data class OrderDetailExtraVo(
    var orderState: Int = 0,
    var orderStatusVo: OrderStatusVo? = null,
    var address: OrderAddress? = null,
    var priceItems: List<PriceItemExtra>? = null,
    var buyerMemo: String? = "",
    var transactionTargetKey: String? = "",
    var orderTypeDesc: String? = "",
    var payTypeDesc: String? = "",
    var bookTime: Long = 0L,
    var payTime: Long = 0L,
    var successTime: Long = 0L,
    var commissionList: List<CommissionItem>? = null,
    var sampleOrderState: Int = 0,
    var pricePrefix: String? = null,
    var customerService: String? = null
)
