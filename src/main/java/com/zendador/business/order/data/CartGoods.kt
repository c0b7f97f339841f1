/*
 * Describes one cart goods entry with prices, commission, stock, sales and social hints, where
 * every field is mutable and defaulted.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class CartGoods(
    var image: String? = null,
    var name: String? = null,
    var stock: Long = 0L,
    var salesVolume: Long = 0L,
    var price: Long = 0L,
    var originPrice: Long = 0L,
    var commission: Long = 0L,
    var commissionDesc: String? = null,
    var commissionRate: Double = 0.0,
    var commissionRateDesc: String? = null,
    var supplierName: String? = null,
    var avatars: List<String>? = null,
    var lastNickName: String? = null,
    var addToCartCount: Long = 0,
    var addToCartDesc: String? = null,
    var meta: Meta? = null
) {
    /**
     * Meta carries a numeric goods type and a target key, with goodsType defaulting to 0.
     */
    @Keep
    data class Meta(
        var goodsType: Int = 0,
        var targetKey: String? = null
    )
}
