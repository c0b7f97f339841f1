/*
 * Mutable record of optional string identifiers and a nullable type that defaults to 0 rather than
 * null.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class ShortChainObj(
    var grassListId: String? = null,
    var alias: String? = null,
    var kdtId: String? = null,
    var supplierId: String? = null,
    var sourceKdtId: String? = null,
    var itemId: String? = null,
    var type: Int? = 0,
    var from: String? = null
)
