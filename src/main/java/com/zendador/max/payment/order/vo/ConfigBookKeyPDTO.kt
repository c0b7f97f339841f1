/*
 * Bundles config, items, sellers, source and ump for one order; only extensions can be reassigned
 * later.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

/**
 * All parameters except extensions have no default and must be passed; sellers alone cannot be
 * null.
 */
@Keep
data class ConfigBookKeyPDTO(
    val config: SimpleConfigDTO?,
    val items: List<ConfirmOrderGoodsDTO>?,
    val sellers: List<Seller>,
    val source: Source?,
    val ump: Ump?,
    var extensions: OrderExtensions? = null,
)
