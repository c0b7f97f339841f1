/*
 * A list of goods items with a total count, plus nullable recommended introductions, shop
 * certification state and register dialog data.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import com.zendador.max.goods.publish.data.GuangRegisterDialog
import com.zendador.max.goods.publish.data.GuangShopAuth

@Keep
data class GoodsInfoDTO constructor(
    val items: List<GoodsInfoItem>,
    val total: Int,

    /*
     * 推荐介绍
     */
    val recommendIntroduce: List<GoodsListIntroduceDTO>?,

    /*
     * 店铺认证状态
     */
    val cert: GuangShopAuth?,

    /**
     * 注册弹窗
     */
    val registerDialog: GuangRegisterDialog?
)
