/*
 * Serializable tag holding text, a URL and a style; type defaults to 1.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TagInfoList(
    val text: String?,
    val type: Int? = 1,
    val url: String?,
    val style: TagStyle?,
) : Serializable
