/*
 * Serializable data for one platform voucher: its name, dates, fees and usability, with any reason
 * it is unusable kept as nullable strings.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPlatformVoucherVO(
    val voucherName: String?,
    val endDate: Long,
    val voucherId: String?,
    val voucherDesc: String?,
    var defaultChoose: Boolean,
    val conditionFee: Long,
    val startDate: Long,
    val promotionFee: Long,
    val usable: Boolean,
    val unusableType: String?,
    val unusableReason: String?
) : Serializable
