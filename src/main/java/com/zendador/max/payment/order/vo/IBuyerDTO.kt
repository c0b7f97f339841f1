/*
 * Groups buyer identity data: phone, fan and user ids, nickname and a trusted flag; text fields
 * may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IBuyerDTO(
    val buyerPhone: String?,
    val fansId: Long,
    val fansNickname: String?,
    val youzanFansId: Long,
    val outerUserId: String?,
    val isTrustedBuyer: Boolean,
    val buyerId: Long,
    val nobody: String?,
    val fansType: Long
): Serializable
