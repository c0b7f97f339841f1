package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

/**
 * 直播品册信息
 */
@Keep
data class GoodsBookletInfo(
    val liveInfoDetailUrl: String? = null,
    val liveInfoUrl: String? = null,
    val pptUrl: String? = null,
    var goodsName: String? = null,
    var goodsAlias: String? = null
)
