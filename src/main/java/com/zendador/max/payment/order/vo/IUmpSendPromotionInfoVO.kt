/*
 * Serializable carrier for a score plus coupon, coupon-code and present lists.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

/**
 * Any of the three lists may be null rather than empty.
 */
@Keep
data class IUmpSendPromotionInfoVO(
    val score: Long,
    val coupons: ArrayList<ICouponVO>?,
    val couponsCode: ArrayList<ICouponVO>?,
    val presents: ArrayList<IPresentVO>?,
) : Serializable
