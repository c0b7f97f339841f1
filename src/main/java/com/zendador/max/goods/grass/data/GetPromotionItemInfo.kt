/*
 * Carries one promoted goods item: alias, id, source, pictures, several price figures,
 * recommendation, sales, stock, query status, title and coupon value.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

/**
 * Every field defaults to zero, empty or an empty list except isHaitao, which defaults to null.
 * isHaitao is also the only val, so copy() is the way to change it. All types are nullable, so
 * readers must handle null.
 */
@Keep
data class GetPromotionItemInfo(
    /**
     * 商品 alias
     */
    var alias: String? = "",

    /**
     * 服务介绍
     */
    var content: String? = "",
    /**
     * 商品id
     */
    var itemId: Long? = 0L,
    /**
     * 店铺来源
     */
    var origin: String? = "",
    /**
     * 商品主图
     */
    var picture: String? = "",
    /**
     * 商品轮播图列表
     */
    var pictureUrl: List<String>? = emptyList(),
    /**
     * 商品预览（日常价）
     */
    var preferentialPrice: Long? = 0L,
    /**
     * 商品实际售卖价
     */
    var price: Long? = 0L,
    /**
     * 商品推荐语
     */
    var recommend: String? = "",
    /**
     * 商品销量
     */
    var salesVolume: Long? = 0L,
    /**
     * 查询活动状态
     */
    var status: Int? = 0,
    /**
     * 库存
     */
    var stock: Long? = 0L,
    /**
     * 商品标题
     */
    var title: String? = "",
    /**
     * 商品可用转化券金额
     */
    var couponValue: Long? = 0L,
    /**
     * 商品是否是进口商品
     */
    val isHaitao: Boolean? = null
)
