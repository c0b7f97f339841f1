/*
 * Pairs an Int type with a GoodsPromotionMaterial list as one immutable event payload.
 */
package com.zendador.max.goods.detail.data.event

import androidx.annotation.Keep
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial

@Keep
data class OnCheckMaterialEvent(
    val type: Int,
    val data: List<GoodsPromotionMaterial>,
)
