/*
 * Only registerDialog has a default, so background and items must be passed, though each may be
 * null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopEntranceConfig(
    val background: String?,
    val items: List<GuangShopEntranceItem>?,
    val registerDialog: GuangRegisterDialog? = null
)
