/*
 * Bundles alias and tag arrays with a channel number, comparing and hashing the arrays by content
 * rather than by reference.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class GoodsTagParams(
    val aliases: Array<String>,
    val tags: Array<String>,
    val goodsChannel: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoodsTagParams

        // Element-by-element, order-sensitive comparison; the same values in another order make
        // the instances unequal.
        if (!aliases.contentEquals(other.aliases)) return false
        if (!tags.contentEquals(other.tags)) return false
        if (goodsChannel != other.goodsChannel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aliases.contentHashCode()
        result = 31 * result + tags.contentHashCode()
        result = 31 * result + goodsChannel
        return result
    }
}
