/*
 * Holds an advert picture URL and target key, both nullable and mutable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class AdvertPicVo(
    var picUrl: String ?= null,
    var targetKey: String ?= null,
)
