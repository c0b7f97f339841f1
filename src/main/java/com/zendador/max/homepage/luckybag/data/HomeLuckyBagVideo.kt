/*
 * Describes a lucky-bag video in which every field may be omitted and defaults to null, and only
 * time can change after construction.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep

@Keep
data class HomeLuckyBagVideo(
    val title: String? = null,
    val url: String? = null,
    val imgCover: String? = null,
    var time: String? = null,
)
