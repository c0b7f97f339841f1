/*
 * Pairs two optional GuangShopConfigItem sets, actGoods and ownGoods, and either may be null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopConfig(
    val actGoods: GuangShopConfigItem? = null,
    val ownGoods: GuangShopConfigItem? = null
) {
}
