package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @Description 地址实体
 */
@Keep
data class IAddressDTO(
    var deliveryTimeSpan: String? = null,
    var country: String? = null,
    var city: String? = null,
    var deliveryEndTime: String? = null,
    var postalCode: String? = null,
    var county: String? = null,
    var countryType: Int? = null,
    var lon: String? = null,
    var community: String? = null,
    var type: Long? = null,
    var groupHeader: Boolean? = null,
    var deliverOption: String? = null,
    var addressId: Long? = null,
    var areaCode: String? = null,
    var addressDetail: String? = null,
    var province: String? = null,
    var recipients: String? = null,  //收件人
    var receiveState: Long? = null,
    var idCardNumber: String? = null,  //身份证号码
    var groupHeaderReceive: Boolean? = null,
    var tel: String? = null,  //电话
    var deliveryStartTime: String? = null,
    var lat: String? = null,
    var isDefault: Int? = null,
    var userId: Long? = null,
    var userName: String? = null,
) : Serializable
