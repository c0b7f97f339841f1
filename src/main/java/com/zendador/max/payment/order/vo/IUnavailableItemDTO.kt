/*
 * Serializable record identifying one item by activity, kdtId, goods and sku ids.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

/**
 * Only propertyIds may be null; every other field is a non-null Long.
 */
@Keep
data class IUnavailableItemDTO(
    val activityId: Long,
    val kdtId: Long,
    val goodsId: Long,
    val propertyIds: ArrayList<Long>?,
    val activityType: Long,
    val skuId: Long
) : Serializable
