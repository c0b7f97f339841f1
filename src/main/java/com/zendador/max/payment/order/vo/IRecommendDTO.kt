/*
 * Serializable buyer and fans identifiers, plus a buyer phone that may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IRecommendDTO(
    val buyerPhone: String?,
    val fansId: Long,
    val buyerId: Long,
    val fansType: Long
) : Serializable
