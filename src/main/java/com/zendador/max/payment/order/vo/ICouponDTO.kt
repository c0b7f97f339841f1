/*
 * Immutable coupon record whose fields all default to null, so callers may set any subset of them.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ICouponDTO(
        val outerCoupon: Long? = null,
        val systemChoose: Boolean? = null,
        val kdtId: Long? = null,
        val couponType: String? = null,
        val id: Long? = null
) : Serializable
