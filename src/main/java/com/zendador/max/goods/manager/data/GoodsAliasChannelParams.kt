/*
 * Pairs a goods alias with its integer channel code.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class GoodsAliasChannelParams(
    val goodsChannel: Int,
    val alias: String
)
