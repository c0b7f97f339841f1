/*
 * Immutable, Serializable record of one value card: its balance, type codes, selection flag, and
 * whether and why it can be used.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPayValueCardVO(
    val isExclusion: Boolean,
    val usable: Boolean,
    val cardName: String?,
    val balance: Long,
    val giveRecharge: Boolean,
    val cardSubType: Long,
    val cardType: Long,
    val useSpecification: String?,
    val freezingSumDnom: Long,
    val unusableReason: String?,
    val selected: Boolean,
    val summaryCardNo: String?,
) : Serializable
