/*
 * Groups the optional city, keyword, store, coordinate, paging and item values into one value,
 * each defaulting to null.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class OrderAddressPickupRequest(
    val cityCode: String? = null,
    val keyword: String? = null,
    val kdtId: Long? = null,
    val lng: Double? = null,
    val lat: Double? = null,
    val pageSize: Int? = null,
    val page: Int? = null,
    val items: List<Items>? = null
)
