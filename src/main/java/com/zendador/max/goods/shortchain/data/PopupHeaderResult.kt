/*
 * Holds a popup header's logo, name and description text.
 */
package com.zendador.max.goods.shortchain.data

import androidx.annotation.Keep

@Keep
data class PopupHeaderResult(
    var logo: String? = "",
    var name: String? = "",
    var proDes: String? = ""
)
