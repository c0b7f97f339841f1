/*
 * Describes an exchange item: prices are Long and default to 0, and type stays reassignable.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class ExchangeItemInfo(
    val linePrice: Long? = 0,
    val coinPrice: Long? = 0,
    val title: String? = null,
    val tagStr: String? = null,
    val limitDesc: String? = null,
    var type: String? = null
)
