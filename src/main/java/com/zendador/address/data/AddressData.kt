/*
 * Serializable bundle of an address list, a default address id and two optional titles; any of
 * them may be null.
 */
package com.zendador.address.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressData(val addressList: List<MineAddressBean>?,
                       val defaultAddressId: String?,
                       val modifyAddressTitle: String? = null,
                       val disabledTitle: String? = null) : Serializable
