/*
 * Groups four nullable identifiers (guangBusinessId, kdtId, goodsId and alias) used as platform
 * voucher parameters. It is Serializable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PlatformVoucherParamsDTO(
    val guangBusinessId: Long?,
    val kdtId: Long?,
    val goodsId: Long?,
    val alias: String?
) : Serializable
