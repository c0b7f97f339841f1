/*
 * Serializable pair of an optional customer card id and a specified flag.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IUseCustomerCardDTO(
        val customerCardId: String?,
        val specified: Boolean
) : Serializable
