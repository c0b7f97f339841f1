/*
 * Pairs a property name with its value as text, plus a valueType integer; the companion defines
 * codes 1 to 6 for that field.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionPropertyInfo(
    val propertyName: String?,
    val propertyValue: String?,
    val valueType: Int?
) {

    companion object {
        const val STRING = 1
        const val DATE = 2
        const val INTEGER = 3
        const val DECIMAL = 4
        const val ENUM = 5
        const val PICTURE = 6
    }

}
