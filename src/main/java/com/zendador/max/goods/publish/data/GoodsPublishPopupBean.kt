/*
 * Pairs a popup title with its items; the list and each entry may be null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GoodsPublishPopupBean(
    val title: String? = null,
    val items: List<GoodsPublishPopupItem?>? = null,
)
