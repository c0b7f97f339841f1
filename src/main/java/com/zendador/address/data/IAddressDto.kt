/*
 * Mutable address record in which every field is nullable and defaults to null, so any subset can
 * be filled in and the rest left out or changed in place.
 */
package com.zendador.address.data

import androidx.annotation.Keep

@Keep
data class IAddressDto(
        var address: String? = null,
        var kdtId: String? = null,
        var city: String? = null,
        var contactName: String? = null,
        var county: String? = null,
        var countryIndex: Long? = null,
        var telephone: String? = null,
        var addressTypes: List<IAddressType>? = null,
        var addressId: Long? = null,
        var accountId: Long? = null,
        var areaCode: String? = null,
        var mobilePhone: String? = null,
        var province: String? = null,
        var regionType: String? = null,
        var extensionNumber: String? = null,
        var countyId: String? = null
)
