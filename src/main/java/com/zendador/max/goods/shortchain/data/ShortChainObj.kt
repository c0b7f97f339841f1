/*
 * Mutable holder for popup buttons, header, content and an item's image, price, title and tracking
 * map.
 */
package com.zendador.max.goods.shortchain.data

import androidx.annotation.Keep

/**
 * Only popButtonResults has no default, so every constructor call must pass it, even as null.
 */
@Keep
data class ShortChainObj(
        var type: Int? = 0,
        var popButtonResults: ArrayList<PopButtonResult>?,
        var popupContentResult: PopupContentResult? = null,
        var popupHeaderResult: PopupHeaderResult? = null,
        var targetKey: String? = null,
        var imgUrl: String? = null,
        var price: Long = 0L,
        var title: String? = null,
        var trackParams: HashMap<String,String>? = null,
)
