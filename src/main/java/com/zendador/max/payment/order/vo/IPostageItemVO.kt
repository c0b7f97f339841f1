/*
 * Serializable postage option for one express type; the postage amount and all three text fields
 * may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPostageItemVO(
    val postage: Long?,
    val postageWarnDesc: String?,
    val expressType: Int,
    val available: Boolean,
    val postageTitle: String?,
    val postageDesc: String?
) : Serializable
