/*
 * Holds a nullable type and value string pair as serializable data.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IAheadVO(
    val type: String?,
    val value: String?
) : Serializable
