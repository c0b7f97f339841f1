/*
 * Holds one self-pickup point's location, contact, appointment and pickup-time details. Every
 * field is a nullable var defaulting to null, so an instance can be built empty and filled in one
 * field at a time. Implementing Serializable lets it go through Java serialization.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ISelfFetchDTO(
    var lng: String? = null,
    var kdtId: Long? = null,
    var city: String? = null,
    var selfFetchStartTime: String? = null,
    var postalCode: String? = null,
    var county: String? = null,
    var superStore: Boolean? = null,
    var wscChainShop: Boolean? = null,
    var businessHoursAdvanced: String? = null,
    var deliverOption: String? = null,
    var appointmentTel: String? = null,
    var optionalSelfFetchTime: Boolean? = null,
    var areaCode: String? = null,
    var addressDetail: String? = null,
    var province: String? = null,
    var appointmentTime: String? = null,
    var selfFetchEndTime: String? = null,
    var name: String? = null,
    var appointmentPerson: String? = null,
    var appointmentId: Long? = null,
    var idCardNumber: String? = null,
    var tel: String? = null,
    var id: Long? = null,
    var lat: String? = null,
    var dfcode: String? = null
) : Serializable
