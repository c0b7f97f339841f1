/*
 * Carries optional order and item display fields, all strings, including price and counts kept as
 * text.
 */
package com.zendador.max.msg.api.vo

import androidx.annotation.Keep

@Keep
data class ExtMap(
    val orderNo: String? = null,
    val itemPic: String? = null,
    val itemTitle: String? = null,
    val price: String? = null,
    val itemCount: String? = null,
    val itemCountStr: String? = null
)
