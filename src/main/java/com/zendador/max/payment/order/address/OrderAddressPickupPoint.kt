/*
 * Holds one pickup point's address parts, coordinates, phone number and status flags. Every
 * property is nullable and defaults to null, so any subset of them may be supplied.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
data class OrderAddressPickupPoint(
    val address: String? = null,
    val addressDetail: String? = null,
    val area: String? = null,
    val city: String? = null,
    val county: String? = null,
    val countyId: String? = null,
    val distance: Int? = null,
    val id: Long? = null,
    val kdtId: Long? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val name: String? = null,
    val optionalSelfFetchTime: Boolean? = null,
    val orderSoldStatus: Int? = null,
    val province: String? = null,
    val recentlyUsed: Boolean? = null,
    val superStore: Boolean? = null,
    val tel: String? = null,
    val wscChainShop: Boolean? = null
)
