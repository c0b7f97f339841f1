/*
 * Holds three order attribute flags as nullable mutable strings, each defaulting to null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class BIZ_ORDER_ATTRIBUTE(
    var IS_EXCHANGE_SUPPLIER_ORDER: String? = null,
    var IS_SUPPLIER_GIFT_ORDER: String? = null,
    var GUANG_GIFT_PARTAKE_NO: String? = null,
)
