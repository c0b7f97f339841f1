/*
 * Immutable event object holding one non-null VideoWindowBatchType value.
 */
package com.zendador.max.goods.video.data

import androidx.annotation.Keep

@Keep
data class UpdateBatchSyncWindowEvent(
    val type: VideoWindowBatchType
)
