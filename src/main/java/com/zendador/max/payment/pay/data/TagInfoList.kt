/*
 * Holds one tag's text, url and optional style, with type defaulting to 1.
 */
package com.zendador.max.payment.pay.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TagInfoList(
    val text: String?,
    val type: Int? = 1,
    val url: String?,
    val style: TagStyle?
): Serializable
