/*
 * Groups a required kdtId with two optional lists of card number strings.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPayAssetDTO(
    val kdtId: Long,
    val giftCardNos: ArrayList<String>?,
    val valueCardNos: ArrayList<String>?
) : Serializable
