/*
 * Immutable areaCode, addressDetail, tel and userName, each nullable yet required at construction.
 */
package com.zendador.address.data

import androidx.annotation.Keep

@Keep
data class ParsedAddress(
    val areaCode: String?,
    val addressDetail: String?,
    val tel: String?,
    val userName: String?,
)
