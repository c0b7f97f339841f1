/*
 * One value of an item property, keyed by a Long id, with an optional name.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ITradeItemPropertyValueVO(
    val propValueId: Long,
    val propValueName: String?
) : Serializable
