/*
 * Holds cash-back settings as five non-null Long fields, including a type id and a value.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ICashBackVO(
    val afterPayedDay: Long,
    val needSellNum: Long,
    val typeId: Long,
    val value: Long,
    val cashBackType: Long
): Serializable
