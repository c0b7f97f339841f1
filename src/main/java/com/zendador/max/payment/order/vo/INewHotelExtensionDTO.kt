package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 酒店信息
 */
@Keep
data class INewHotelExtensionDTO(
    val saleProjectId: Long,
    val itemId: Long,
    val kdtId: Long,
    val saleProjectName: String?,
    val bookingDesc: String?,
    val hotelSimpleName: String?,
    val roomTypeName: String?,
    val hotelId: Long,
    val breakfast: Long,
    val hotelName: String?,
    val roomTypeId: Long,
    val skuId: Long
) : Serializable
