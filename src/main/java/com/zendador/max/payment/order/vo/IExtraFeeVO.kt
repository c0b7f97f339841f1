/*
 * Immutable, serializable holder for one extra fee's paid amount, name and description.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IExtraFeeVO(
    val realPay: Long,
    val name: String?,
    val desc: String?
) : Serializable
