package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 快递方式费用实体
 */
@Keep
data class IPostageVO(
    val deliveryEndTime: Long,
    val postageItems: ArrayList<IPostageItemVO>?,
    val currentExpressType: Int,
    val deliveryStartTime: Long,
    val deliveryTimeDisplay: String?
) : Serializable
