package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

/**
 * @param title：商品标题
 * @param stock：商品库存
 * @param pictureUrl: 商品图
 * @param price: 分单位
 * @param preferentialPrice：划线价
 * @param recommend：推荐语
 */
@Keep
data class GetPromotionItemInfo(
    var title: String? = null,
    var stock: String? = null,
    var pictureUrl: List<String>? = null,
    var price: String? = null,
    var preferentialPrice: String? = null,
    var recommend: String? = null,
)
