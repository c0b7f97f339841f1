/*
 * Nullable, defaulted record of one past promotion, with its goods and display fields.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class PromoteHistoryObj(
    var createdAt: String? = "",
    var goods: MutableList<Good>? = null,
    var status: Int? = 0,
    var type: Int? = 0,
    var urlNote: String? = "",
    var viewType: String? = "0",
    var extUrl: String? = null,
    var id: Int? = 0,
    var infoList: MutableList<String>? = null,
    var targetKey: String? = null
) {
    /**
     * Only the first goods entry decides; null or empty goods, or a null flag on that entry, give
     * false.
     */
    val isHaitao: Boolean
        // 是否海淘
        get() = !goods.isNullOrEmpty() && goods!!.firstOrNull()?.isHaitao == true
}
