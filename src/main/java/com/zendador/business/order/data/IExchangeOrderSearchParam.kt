/*
 * Mutable exchange-order search query; paging defaults to page 1, 10 items.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class IExchangeOrderSearchParam(
    var searchText: String? = null,
    var pageNo: Int = 1,
    var pageSize: Int = 10
)
