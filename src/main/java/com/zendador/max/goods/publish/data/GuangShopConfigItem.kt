/*
 * Groups optional numeric caps for image counts, SKU count, SKU price and input lengths; a null
 * field means no value was supplied.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopConfigItem(
    val maxDetailImageCount: Int? = null,
    val maxBannerImageCount: Int? = null,
    val maxSkuImageCount: Int? = null,
    val maxSkuCount: Int? = null,
    val maxSkuSpecInputCount: Int? = null,
    val maxSkuPrice: Int? = null,
    val maxDetailInputCount: Int? = null,
    val maxTitleInputCount: Int? = null
)
