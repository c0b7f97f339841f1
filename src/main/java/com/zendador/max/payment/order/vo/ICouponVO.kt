/*
 * Coupon record with non-null numeric and flag fields and nullable text, where only choose is
 * mutable so a selection can be flipped in place.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

/**
 * Because choose is a constructor property, changing it changes equals and hashCode, so an
 * instance held in a hash set or map key must not be toggled.
 */
@Keep
data class ICouponVO(
        val originCondition: Long,
        val reason: String?,
        val groupType: Int,
        val code: String?,
        val couponText: String?,
        val optimalPreferentialOrderItemIds: ArrayList<Long>?,
        val num: Long,
        val available: Boolean,
        val discount: Long,
        val denominations: Long,
        var choose: Boolean,
        val type: String?,
        val endAt: String?,
        val tips: String?,
        val condition: String?,
        val unitDesc: String?,
        val valueDesc: String?,
        val name: String?,
        val id: Long,
        val value: Long,
        val mergeCount: Long,
        val startAt: String?
) : Serializable
