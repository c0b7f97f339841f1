/*
 * Serializable picture id and URL; width and height are mutable, and every field defaults to null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PictureInfoParam(
    var width: Int? = null,
    val id: Long? = null,
    val url: String? = null,
    var height: Int? = null,
) : Serializable
