/*
 * Holds the nullable, mutable values of one refund-accept request, which callers create empty and
 * fill field by field before handing it on.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, so its property names stay as
 * written; every property defaults to null, so the no-argument constructor works.
 */
@Keep
data class IRefundAcceptRequestParam(
    var addTime: String? = null,
    var operatorGuangUserId: Long? = null,
    var kdtId: Long? = null,
    var refundId: String? = null,
    var name: String? = null,
    var mobile: String? = null,
    var province: String? = null,
    var city: String? = null,
    var region: String? = null,
    var address: String? = null,
    var cancleDist: Boolean? = null,
    var remark: String? = null,
    var extInfo: Any? = null,
    var post: Long? = null,
    var localDeliveryCurrentStatus: Int? = null,
    var messageSource: String? = null,
    var telephone: String? = null,
    var message: String? = null,
    var version: Long? = null,
    var packId: String? = null,
    var areaCode: String? = null,
    var warehouseId: String? = null,
    var extensionNumber: String? = null,
    var itemId: String? = null,
    var orderNo: String? = null
)
