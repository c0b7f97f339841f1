/*
 * Serializable, immutable result of a delivery check for an order, covering express,
 * local-delivery and self-fetch availability plus local-delivery fee and time values.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

@Keep
data class IDeliveryCheckVO(
    val allGoodsExpressReachable: Boolean,
    val localDeliveryTimeError: Boolean,
    val localDeliveryStartFee: Long,
    val prepareTime: Long,
    val goodsIdSelfFetchEnableMap: HashMap<String, String>?,
    val enableHighPositionVersion: Boolean,
    val supportedLogisticsTypeCodes: ArrayList<Long>?,
    val someGoodsExpressReachable: Boolean,
    val reachLocalDeliveryPriceThreshold: Boolean,
    val goodsIdNormalExpressEnableMap: HashMap<String, String>?,
    val localDeliveryReachable: Boolean,
    val goodsIdLocalDeliveryEnableMap: HashMap<String, String>?
) : Serializable
