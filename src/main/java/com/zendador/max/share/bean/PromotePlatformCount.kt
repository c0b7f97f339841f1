/*
 * Holds daily promotion-link counts as strings, plus a remaining-count flag that defaults to true.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class PromotePlatformCount(
    /** 当日已生成推广链接 */
    var alreadyDayGenerateTime: String? = null,
    /** 当日可生成推广链接最大次数 */
    var totalDayGenerateTime: String? = null,
    /** 当前是否有得生成链接次数 */
    var isHaveRemainingCountInPlatform:Boolean? = true
)
