/*
 * Groups StoreMainItem entries into one section with a type, a name, and upper-right text and
 * link.
 */
package com.zendador.max.homepage.store.bean

import androidx.annotation.Keep

@Keep
data class StoreMainObj(
    var type: Int? = null,
    var name: String? = null,
    var upperRightText: String? = null,
    var upperRightUrl: String? = null,
    var items: MutableList<StoreMainItem>? = null,
)
