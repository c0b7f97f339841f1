/*
 * Bundles activity, coupons, promotion item, shop and goods detail for one entry; coupons default
 * to empty, the rest to null.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GrassDetailItem(
    var getActivityInfo: ActivityInfo? = null,
    var getPromotionCouponInfoList: List<PromotionCouponInfo>? = emptyList(),
    var getPromotionItemInfo: GetPromotionItemInfo? = null,
    var getPromotionShopInfo: GetPromotionShopInfo? = null,
    var grassGoodsDetail: GrassGoodsDetail? = null
)
