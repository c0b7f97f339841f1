/*
 * Immutable, Serializable record of a shop's identity where shopName and shopUrl may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IShopVO(
    val kdtId: Long,
    val shopName: String?,
    val shopType: Long,
    val shopUrl: String?
) : Serializable
