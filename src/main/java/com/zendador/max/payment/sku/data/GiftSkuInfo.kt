/*
 * A single gift SKU entry with supplier, SKU id and count, each nullable and defaulting to zero.
 */
package com.zendador.max.payment.sku.data

import androidx.annotation.Keep

@Keep
data class GiftSkuInfo(val supplierId: Long? = 0, val skuId: Long? = 0, val num: Int? = 0)
