/*
 * Describes one ranked entry: display fields, an ordering number, a hot count as a Long and as
 * text, and nested TrackParams, all nullable.
 */
package com.zendador.max.homepage.newtrend.data

import androidx.annotation.Keep

@Keep
data class NewTrendHotPointRankBean(
    val icon: String?,
    val name: String?,
    val seqNo: Int?,
    val target: String?,
    val themeId: String?,
    val hotNumber: Long?,
    val hotNumberDesc: String?,
    val trackParams: TrackParams?
)
