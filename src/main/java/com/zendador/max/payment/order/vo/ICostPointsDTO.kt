/*
 * Records point usage: a nullable kdtId, a deduction flag and the points cost.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ICostPointsDTO(
    val kdtId: Long?,
    val usePointDeduction: Boolean,
    val costPoints: Long
): Serializable
