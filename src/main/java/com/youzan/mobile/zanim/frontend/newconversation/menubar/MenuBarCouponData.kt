/*
 * One coupon entry; stockQty is read from the stock_qty field and defaults to 0.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuBarCouponData(val id: Long, @SerializedName("stock_qty") val stockQty: Int = 0)
