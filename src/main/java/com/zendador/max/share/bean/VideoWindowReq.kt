/*
 * Pairs a required integer type with a non-null list of alias strings.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class VideoWindowReq(
    val type: Int,
    val aliasList: List<String>
)
