/*
 * Holds a popup button's label, numeric type and target key.
 */
package com.zendador.max.goods.shortchain.data

import androidx.annotation.Keep

@Keep
data class PopButtonResult(
    var buttonDesc: String? = "",
    var buttonType: Int? = 0,
    var targetKey: String? = ""
)
