/*
 * Wraps paged promotion history with daily generation counts stored as strings.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

/**
 * The remaining-count flag defaults to true when not set.
 */
@Keep
data class PromoteHistoryList(
    var guangShopPageExtUrlDTOPagedList: PromoteHistoryItems? = null,
    var alreadyDayGenerateTime: String? = null,
    var totalDayGenerateTime: String? = null,
    var isHaveRemainingCountInPlatform: Boolean? = true
)
