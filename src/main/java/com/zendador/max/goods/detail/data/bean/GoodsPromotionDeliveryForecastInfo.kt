/*
 * Holds a single field whose text may be absent, so callers must handle null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionDeliveryForecastInfo(
    // 预测发放时间
    val forecastContent: String?
)
