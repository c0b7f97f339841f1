/*
 * Holds one order item as plain serializable data: goods, SKU, store, quantity, price and activity
 * fields, with optional message, property list, extension map and business mark.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only itemId and extensions are var and can be reassigned after construction; other fields change
 * only through copy.
 */
@Keep
data class IItemDTO(
    /**
     * 上次发货时间
     */
    val deliverTime: Long,
    /**
     * 是否支持七天无条件退货
     */
    val isSevenDayUnconditionalReturn: Boolean,
    val pointsPrice: Long,
    val itemFissionTicketsNum: Long,
    val kdtId: Long,
    val goodsId: Long,
    val num: Long,
    val propertyIds: ArrayList<Long>?,
    val storeId: Long,
    /**
     * 留言
     */
    val itemMessage: String?,
    val isInstallment: Boolean,
    val fCode: String?,
    val activityId: Long,
    /**
     * 商品的商品 ID
     */
    var itemId: Long,
    var extensions: HashMap<String,String>?,
    val umpSkuId: Long,
    val itemBizMark: IItemBizMarkDTO?,
    val price: Long,
    val preSaleBatchStock: Boolean,
    val activityType: Long,
    val skuId: Long,
): Serializable
