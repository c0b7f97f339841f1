/*
 * Wraps a course list that defaults to null rather than empty.
 */
package com.zendador.max.academy.data

import androidx.annotation.Keep

@Keep
data class CourseSeriesList(
    val items: List<CourseVo>? = null,
)
