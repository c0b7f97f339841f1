/*
 * Groups the optional user, store, coordinate and item values into one value, each defaulting to
 * null.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class OrderAddressRecommendPickupRequest(
    val yzUserId: Long? = null,
    val kdtId: Long? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val storeId: Long? = null,
    val items: List<Items>? = null
)
