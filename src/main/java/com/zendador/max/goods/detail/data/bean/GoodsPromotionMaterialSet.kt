/*
 * Groups promotion materials into three nullable lists; a missing list stays null, distinct from
 * an empty one.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionMaterialSet(
    val videoMaterialList: List<GoodsPromotionMaterial>? = null,
    val pictureMaterialList: List<GoodsPromotionMaterial>? = null,
    val articalMaterialList: List<GoodsPromotionMaterial>? = null
)
