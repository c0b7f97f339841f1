/*
 * Four nullable string identifiers for one goods entry, kept through code shrinking.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class GoodsParam(
    var itemId: String? = null,
    var sourceKdtId: String? = null,
    var alias: String? = null,
    var supplierId: String? = null,
)
