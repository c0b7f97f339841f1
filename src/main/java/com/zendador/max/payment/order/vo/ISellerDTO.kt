/*
 * Pairs two required, non-null Long identifiers in an immutable, Serializable value.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ISellerDTO(
    val kdtId: Long,
    val storeId: Long
) : Serializable
