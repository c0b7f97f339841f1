/*
 * Holds one marketing activity's id, type, activity and crossed-out prices, and its start and stop
 * times as strings.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

/**
 * Every field is mutable and nullable, defaulting to zero or empty.
 */
@Keep
data class ActivityInfo(
    /**
     * 营销活动 id
     */
    var activityId: Int? = 0,

    /**
     * 营销活动类型
     */
    var activityType: Int? = 0,
    /**
     * 活动价
     */
    var price: Long? = 0L,
    /**
     * 划线价
     */
    var linePrice: Long? = 0L,
    /**
     * 活动开始时间
     */
    var startTime: String? = "",
    /**
     * 活动结束时间
     */
    var stopTime: String? = "",
)
