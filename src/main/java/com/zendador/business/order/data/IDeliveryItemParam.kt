/*
 * One delivered item's id, count and weight, each nullable.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class IDeliveryItemParam(
    var itemId: String? = null,
    var num: Int? = null,
    var weight: Double? = null
)
