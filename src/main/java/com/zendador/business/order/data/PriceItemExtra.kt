/*
 * Holds one price line: prefix text, a Long amount and a payType code.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class PriceItemExtra(
    var prefix: String? = "",
    var value: Long = 0L,
    var payType: Int = -1,
) {
    /**
     * The default payType of -1 matches none of these codes.
     */
    companion object {
        const val TYPE_TOTAL = 1
        const val TYPE_SHIPPING = 2
        const val TYPE_NEED_PAY = 3
        const val UMP = 4
    }
}
