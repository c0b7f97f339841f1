/*
 * Holds a nullable reason, an optional IOwlSource and a required Long algorithm.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IOwlExtensionDTO(
    val reason: String?,
    val owlSource : IOwlSource?,
    val algorithm: Long
) : Serializable
