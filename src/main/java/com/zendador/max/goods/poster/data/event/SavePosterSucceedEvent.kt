/*
 * Immutable event holder with an optional untyped payload, defaulting to null.
 */
package com.zendador.max.goods.poster.data.event

import androidx.annotation.Keep

@Keep
data class SavePosterSucceedEvent(val data: Any? = null)
