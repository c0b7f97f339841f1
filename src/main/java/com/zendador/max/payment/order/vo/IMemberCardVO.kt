package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 商家会员卡对象
 */
@Keep
data class IMemberCardVO (
    val memberCardEndTime: Long,
    val renewal: Boolean,
    val memberCardStartTime: Long,
    val days: Long
) : Serializable
