/*
 * Holds one page of promotion history entries with paging counters, all nullable.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class PromoteHistoryItems(
    var list: List<PromoteHistoryObj>? = null,
    var page: Int? = 0,
    var pageCount: Int? = 0,
    var pageSize: Int? = 0,
    var total: Int? = 0
)
