package com.zendador.business.order.data

import androidx.annotation.Keep

/** 订单地址修改请求 */
@Keep
data class IOrderAddressModifyDTO(
    /** 订单号 */
    var orderNo: String? = null,
    var kdtId: Long? = null,

    /** 收件人姓名 */
    var receiverName: String? = null,
    /** 收件人电话号码 */
    var receiverTel: String? = null,

    var deliveryCountry: String? = null,
    /** 省 */
    var deliveryProvince: String? = null,
    /** 市 */
    var deliveryCity: String? = null,
    /** 区 */
    var deliveryDistrict: String? = null,
    /** 详细地址 */
    var deliveryStreet: String? = null,

    var buyerCountyId: Long? = null,
    /** 区域 id */
    var buyerRegionId: Long? = null,
)
