/*
 * Wraps the total number of units sold as a serializable Long.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PickGoodsSoldInfo(
    val totalSoldNum: Long
) : Serializable {
}
