/*
 * Holds supplier, shop, item and activity identifiers plus client flags in one serializable value,
 * where every field has a default so any can be omitted.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class H5proxyObj(
    /**
     * 供应商id
     */
    var supplierId: String? = null,
    var alias: String? = null,
    /**
     * 开店者
     */
    var sourceKdtId: String? = null,
    /**
     * 商品id
     */
    var itemId: Long? = 0,
    var client: String = "app",
    var needQrcode: Int = 0,
    var isGuangMax: Int = 1,
    var from: String? = null,

    /**
     * 活动id
     */
    var targetedOffersId: String? = null,
    var goodsType:Int ?=null,
    /**
     * 幸运拼团活动id
     */
    var activityId:Long ?=null
) : Serializable
