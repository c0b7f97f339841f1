/*
 * Holds one course detail response; its course, series detail, share info and counselor target key
 * each default to null when absent.
 */
package com.zendador.max.academy.data

import androidx.annotation.Keep

@Keep
data class CourseDetailVo(
    val topicItemDTO: CourseVo? = null,
    val seriesItemDetailDTO: CourseSeriesDetailVo? = null,
    val shareInfoDTO: ShareInfoDTO? = null,
    val counselorTargetKey: String? = null,
)
