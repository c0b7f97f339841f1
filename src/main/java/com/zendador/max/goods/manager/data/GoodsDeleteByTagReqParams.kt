/*
 * Delete-by-tag parameters: alias-channel pairs plus an optional category and tag.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class GoodsDeleteByTagReqParams(
    val aliasParams: Array<GoodsAliasChannelParams>,
    val category: String? = null,
    val tag: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoodsDeleteByTagReqParams

        // Arrays need contentEquals, since a data class would otherwise compare aliasParams by
        // reference.
        if (!aliasParams.contentEquals(other.aliasParams)) return false
        if (category != other.category) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Mirrors equals by using the array's content hash, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = aliasParams.contentHashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }
}
