/*
 * Holds a non-null list of item ids and defaults to page 1 with 20 entries per page.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsInfoReq(
    val itemIdList: List<Long>,
    val pageSize: Int = 20,
    val page: Int = 1
)
