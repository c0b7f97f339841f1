/*
 * Mutable receiver name, phone and address fields for a logistics update on orderNo; kdtId
 * defaults to 0 and every other field starts null until assigned.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class ILogisticsUpdateRequestParam(
    var receiverTel: String? = null,
    var deliveryCity: String? = null,
    var orderNo: String? = null,
    var kdtId: Long = 0,
    var deliveryDistrict: String? = null,
    var receiverName: String? = null,
    var deliveryProvince: String? = null,
    var deliveryCountry: String? = null,
    var deliveryPostalCode: String? = null,
    var deliveryStreet: String? = null
)
