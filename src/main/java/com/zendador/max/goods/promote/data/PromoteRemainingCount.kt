/*
 * Reports remaining promotion quota: a total defaulting to 0, daily counts as strings, and a
 * platform flag defaulting true.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class PromoteRemainingCount(
    var total: Int? = 0,
    var alreadyDayGenerateTime: String? = null,
    var totalDayGenerateTime: String? = null,
    var isHaveRemainingCountInPlatform: Boolean? = true // 平台剩余额度还有吗？
)
