/*
 * Bundles a shop cert status code, a target key and an optional dialog, all nullable.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopAuth(
    val shopCertStatus: Int? = null,
    val targetKey: String? = null,
    val dialog: GuangShopCertDialog? = null,
)
