/*
 * Immutable, Serializable record of one payment phase, with its prices, pay start and end times,
 * status and activities.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * ArrayList and IPhaseActivityVO are both Serializable, so the activity list serializes along with
 * this record.
 */
@Keep
data class IPhasePaymentItemVO(
    val phase: Int,
    val buyerRealPay: Long,
    val currentPrice: Long,
    val payStartTime: Long,
    val payEndTime: Long,
    val phaseActivities: ArrayList<IPhaseActivityVO>?,
    val originPrice: Long,
    val payUmpDiscountMoney: Long,
    val valuePrice: Long,
    val status: String?,
) : Serializable
