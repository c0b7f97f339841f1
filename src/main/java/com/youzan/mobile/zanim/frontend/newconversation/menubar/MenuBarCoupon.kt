/*
 * Gson-mapped coupon recommendation block for the menu bar; its activityIds property derives the
 * coupon ids to use.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuBarCoupon(@SerializedName("hideZeroStock") val hideZeroStock: Boolean,
                         @SerializedName("recommendType") val recommendType: String?,
                         @SerializedName("goodsRecommendTips") val goodsRecommendTips: String?,
                         @SerializedName("list") val couponList: List<MenuBarCouponData>?) {

    /**
     * Recomputed on every read. A null list gives an empty result. With hideZeroStock set, only
     * coupons whose stockQty is above 0 are kept: ids 1 and 2 with stocks 3 and 0 give [1].
     * Otherwise every id is kept in list order.
     */
    val activityIds: List<Long>
        get() {
            val result = mutableListOf<Long>()
            couponList ?: return result
            for (data in couponList) {
                if (hideZeroStock) {
                    if (data.stockQty > 0) {
                        result.add(data.id)
                    }
                } else {
                    result.add(data.id)
                }
            }
            return result
        }
}
