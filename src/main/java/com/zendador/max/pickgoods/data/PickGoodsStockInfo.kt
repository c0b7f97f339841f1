/*
 * Wraps the total units in stock as a serializable Long.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PickGoodsStockInfo(
    val totalStock: Long
) : Serializable {
}
