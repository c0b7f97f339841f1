/*
 * Records where an order item came from: cart times, recommendation, page and trace values, beside
 * goods, SKU and activity IDs.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Unlike IItemDTO, propertyIds here is non-null, so a list must always be supplied.
 */
@Keep
data class IItemSourceDTO(
    /**
     * 最后一次加入购物车时间
     */
    val cartUpdateTime: Long,
    val extendSource: HashMap<String, String>?,
    val goodsId: Long,
    val atrUuid: String?,
    val gdtId: String?,
    val propertyIds: ArrayList<Long>,
    val recommend: IRecommendDTO?,
    val activityId: Long,
    val bizTracePointExt: String?,
    val pageSource: String?,
    val activityType: Long,
    /**
     * 初次加入购物车的时间
     */
    val cartCreateTime: Long,
    val skuId: Long,
    val kdtSessionId: String?,
    val yzkEx: String?,
): Serializable
