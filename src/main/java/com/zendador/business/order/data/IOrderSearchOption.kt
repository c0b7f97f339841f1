/*
 * Holds four optional true-or-false flags for an order search, each null by default.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class IOrderSearchOption(
    var isStarred: Boolean? = null,
    var queryFirstOrder: Boolean? = null,
    var queryPreSaleOrder: Boolean? = null,
    var queryMarketOrder: Boolean? = null,
)
