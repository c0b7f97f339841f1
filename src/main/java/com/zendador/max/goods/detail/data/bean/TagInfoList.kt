/*
 * One serializable tag: text, url, TagStyle styling, and a type that defaults to 1.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TagInfoList(
    val text: String?,
    val type: Int? = 1,
    val url: String?,
    val style: TagStyle?
) : Serializable
