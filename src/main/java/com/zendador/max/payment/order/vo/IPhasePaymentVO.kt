/*
 * Serializable data for phased payment: optional phase items, a business code, and the current
 * phase and phase amount as Long values.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
data class IPhasePaymentVO(
    val phaseItems: ArrayList<IPhasePaymentItemVO>?,
    val bizCode: String?,
    val currentPhase: Long,
    val phaseAmount: Long
) : Serializable {
    companion object {
        const val PHASE_TYPE_1 = 1
        const val PHASE_TYPE_2 = 2
        const val BIZ_CODE_TYPE = "DOWN_PAYMENT_PRE"
    }
}
