/*
 * Describes one item property by Long id and nullable name, with an optional list of its values.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ITradeItemPropertyVO(
    val propId: Long,
    val propValueList: ArrayList<ITradeItemPropertyValueVO>?,
    val propName: String?
) : Serializable
