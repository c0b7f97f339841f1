/*
 * Carries an optional keyword for filtering cart goods, null by default.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class CartGoodsFilter(
    var keyword: String? = null
)
