/*
 * Serializable holder for an order's delivery choice, covering address or self-fetch, express
 * option, postage, insurance, hotel booking and contacts.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field has a default, so an empty instance is valid, and only the first four fields can be
 * reassigned.
 */
@Keep
data class IDeliveryDTO(
    var address: IAddressDTO? = null,
    var selfFetch: ISelfFetchDTO? = null,
    //物流选择
    var expressTypeChoice: Int = 0,
    var expressType: String? = null,
    //商品快递费
    val originPostage: Long? = null,
    //是否购买运费险
    val hasFreightInsurance: Boolean? = null,
    //酒店预约
    val hotelBooking: IHotelBookingDTO? = null,
    val contacts: IContactsDTO? = null
) : Serializable
