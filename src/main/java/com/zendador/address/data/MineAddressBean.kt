/*
 * Serializable address record: every field except isAllowModifyAddress, which starts true, is
 * nullable, so any may be absent.
 */
package com.zendador.address.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Unlike IAddressType, isDefault is an Int and addressType a String defaulting to "0"; only these
 * two and isAllowModifyAddress can change after construction.
 */
@Keep
data class MineAddressBean(
    val id: Long? = null,
    val addressDetail: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    var isDefault: Int? = null,
    var addressType: String? = "0",
    val areaCode: String? = null,
    val city: String? = null,
    val community: String? = null,
    val country: String? = null,
    val countryType: Int? = null,
    val county: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val source: Int? = null,
    val tel: String? = null,
    val type: Long? = null,
    val userId: Long? = null,
    val userName: String? = null,
    var isAllowModifyAddress: Boolean = true // 是否允许修改地址
): Serializable
