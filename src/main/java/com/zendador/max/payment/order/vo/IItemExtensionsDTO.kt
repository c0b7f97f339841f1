/*
 * Holds the optional supplier ID and sample pay type for an order item; either may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IItemExtensionsDTO(
    val supplierId: Long?,
    val targetSamplePayType: Int?
): Serializable
