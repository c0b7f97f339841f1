/*
 * Holds one promotion coupon's fields; every property is nullable but has a non-null default, so a
 * no-argument constructor exists.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class, so name-based mapping still matches
 * it.
 */
@Keep
data class PromotionCouponInfo(
    var activityId: Int? = 0,
    var bizType: Int? = 0,
    var endTime: String? = "",
    var goodsId: Int? = 0,
    var guangBusinessId: Int? = 0,
    var startTime: String? = "",
    var thresholdAmount: Int? = 0,
    var title: String? = "",
    var value: Long? = 0
)
