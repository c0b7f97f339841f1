/*
 * Wraps one page of GrassInfoList entries with paging counts; all fields nullable and defaulted.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GrassList(
    var list: List<GrassInfoList>? = emptyList(),
    var page: Int? = 0,
    var pageCount: Int? = 0,
    var pageSize: Int? = 0,
    var total: Int? = 0
)
