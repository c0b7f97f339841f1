/*
 * Wraps a nullable list of ranked entries, each a NewTrendHotPointRankBean.
 */
package com.zendador.max.homepage.newtrend.data

import androidx.annotation.Keep

@Keep
data class NewTrendHotPointRankWrapper(
    val items: List<NewTrendHotPointRankBean>?
)
