/*
 * Gift card record, but fully immutable unlike IPayCardVo, so changing usable or selected needs
 * copy to produce a new instance.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPayGiftCardVO(
    val isExclusion: Boolean,
    val usable: Boolean,
    val expireTime: String?,
    val cardName: String?,
    val balance: Long,
    val unusableReason: String?,
    val selected: Boolean,
    val summaryCardNo: String?
) : Serializable
