/*
 * Entrance display text and target key; shop status and auth are optional and default to null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopEntranceItem(
    val title: String?,
    val desc: String?,
    val btn: String?,
    val targetKey: String?,
    val shopStatus: ShopOpenStatus? = null,
    val auth: GuangShopAuth? = null
)
