/*
 * Serializable card record whose usable and selected flags are var, so they can change after
 * construction while the other fields stay fixed.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPayCardVo(
    val isExclusion: Boolean,
    var usable: Boolean,
    val cardName: String?,
    val balance: Long,
    val giveRecharge: Boolean,
    val cardSubType: Long,
    val cardType: Int,
    val useSpecification: String?,
    val freezingSumDnom: Long,
    val unusableReason: String?,
    var selected: Boolean,
    val summaryCardNo: String?
) : Serializable
