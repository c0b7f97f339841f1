/*
 * Pairs a series with its course list, either of which may be null.
 */
package com.zendador.max.academy.data

import androidx.annotation.Keep

@Keep
data class CourseSeriesDetailVo(
    val topicItemInfoList: List<CourseVo>? = null,
    val seriesItemDTO: CourseSeriesVo? = null,
)
