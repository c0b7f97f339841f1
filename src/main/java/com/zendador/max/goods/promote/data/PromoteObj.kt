/*
 * Bundles one promoted item's info, its coupon list and its activity info; each part is nullable
 * and starts null.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep
import com.zendador.max.goods.grass.data.ActivityInfo

@Keep
data class PromoteObj (
        var getPromotionItemInfo : GetPromotionItemInfo? = null,
        var getPromotionCouponInfoList: MutableList<GetPromotionCouponInfoList>? = null,
        var getActivityInfo: ActivityInfo? = null)
