/*
 * Optional coupon value and type strings, kept intact through code shrinking.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class GetPromotionCouponInfoList(
    var value: String? = null,
    var bizType: String? = null,//折扣类型
)
