/*
 * Pairs a load state with the list of items loaded for it.
 */
package com.zendador.max.common.remote

import androidx.annotation.Keep

@Keep
data class ListLoadResult<T : Any>(
    val state: LoadState,
    val data: ArrayList<T>,
)
