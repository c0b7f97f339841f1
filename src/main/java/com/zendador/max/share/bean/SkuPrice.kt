/*
 * Serializable trio of nullable integer prices; @Keep stops shrinking from renaming them.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SkuPrice(
    val linePrice: Int?,
    val preferentialPrice: Int?,
    val skuPrice: Int?
) : Serializable
