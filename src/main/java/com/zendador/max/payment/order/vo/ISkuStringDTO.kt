/*
 * Immutable Serializable holder for four nullable strings: k, k_id, v, v_id.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ISkuStringDTO(
    val k: String?,
    val k_id: String?,
    val v: String?,
    val v_id: String?
) : Serializable
