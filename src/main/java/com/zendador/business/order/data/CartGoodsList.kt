/*
 * Holds one page of cart goods with a count, page index and finished flag.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class CartGoodsList(
    var count: Long = 0,
    var items: List<CartGoods>? = null,
    var realPage: Int = 0,
    var finished: Boolean = false
)
