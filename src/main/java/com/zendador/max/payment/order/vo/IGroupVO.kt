/*
 * Immutable, serializable group details: header contact and address strings, receive flags and an
 * optional appointment time.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Equality, hashCode and copy cover all sixteen fields, and serializing a non-null appointmentTime
 * requires IAppointmentTimeVO to be Serializable.
 */
@Keep
data class IGroupVO(
    val displayAgencyReceive: Boolean,
    val headerAreaCode: String?,
    val deliveryTimeSpan: String?,
    val headerTel: String?,
    val headerCity: String?,
    val headerCounty: String?,
    val headerCommunity: String?,
    val headerAddressDetail: String?,
    val appointmentTime: IAppointmentTimeVO?,
    val receiveState: Long,
    val agencyReceivedOrder: Boolean,
    val idCardLong: String?,
    val header: Boolean,
    val headerUserName: String?,
    val logisticsType: String?,
    val headerProvince: String?

) : Serializable
