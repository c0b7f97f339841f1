/*
 * Immutable event object holding one non-null VideoWindowGoodsStatus value.
 */
package com.zendador.max.goods.video.data

import androidx.annotation.Keep

@Keep
data class UpdateVideoWindowGoodsNumEvent(
    val status: VideoWindowGoodsStatus
)
