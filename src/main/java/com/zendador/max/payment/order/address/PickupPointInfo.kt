/*
 * Pairs a nullable list of pickup points with a nullable total.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class PickupPointInfo(
    val list: List<OrderAddressPickupPoint>?,
    val total: Int?
)
