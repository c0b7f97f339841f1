/*
 * Carries goods aliases and tags, with goodsChannel defaulting to 0.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class GoodsTagReq(
    val aliases: List<String>?,
    val tags: List<String>,
    val goodsChannel: Int = 0
)
