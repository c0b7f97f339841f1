/*
 * Same nullable price fields as SkuPrice, kept as a separate serializable type.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SkuPriceX(
    val linePrice: Int?,
    val preferentialPrice: Int?,
    val skuPrice: Int?
) : Serializable
