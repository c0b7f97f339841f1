/*
 * Request body pairing an integer type with a list of goods aliases.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class BatchVideoWindowGoodsReq(
    val type: Int,
    val aliasList: List<String>
)
