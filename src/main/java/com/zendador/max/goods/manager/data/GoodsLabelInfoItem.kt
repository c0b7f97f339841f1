/*
 * Describes one goods label with an editable tag, count, update time and selection; createLabel
 * builds one with state 1, zero goods and canDelete 1.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoodsLabelInfoItem(
    val id: Long,
    val state: Int,
    var tag: String,
    var goodsCount: Int?,
    val createdAt: Long,
    var updatedAt: Long,
    var isSelected: Boolean = false,
    val canDelete : Int = 1,//1-可删除 0-不可删
) : Serializable {
    companion object {
        const val MOCK_TAG: Long = Long.MIN_VALUE

        /**
         * 生成标签
         */
        fun createLabel(id: Long, tag: String): GoodsLabelInfoItem {
            // Each timestamp reads the clock separately, so the two may differ by a millisecond.
            return GoodsLabelInfoItem(id,1,tag,0,System.currentTimeMillis(),System.currentTimeMillis())
        }
    }
}
