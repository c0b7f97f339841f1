/*
 * Holds service tags and confidence-buy details for a promotion page; both may be null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionPageServiceInfo(
    val serviceTagList: List<String>?,
    val confidenceBuyInfo: ConfidenceBuyInfo?
)
