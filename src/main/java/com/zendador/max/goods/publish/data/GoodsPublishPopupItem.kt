/*
 * Holds one popup entry's texts, a target key, a button label, and optional shop status and auth
 * data, all defaulting to null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GoodsPublishPopupItem(
    val title: String? = null,
    val desc: String? = null,
    val targetKey: String? = null,
    val rightBtnStr: String? = null,
    val shopOpenStatus: ShopOpenStatus? = null,
    val auth: GuangShopAuth? = null,
)
