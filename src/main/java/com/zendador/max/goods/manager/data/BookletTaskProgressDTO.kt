/*
 * Holds PPT and image progress parts, either of which may be null.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class BookletTaskProgressDTO(
    val ppt: ProgressPPT?,
    val image: ProgressImg?
)
