/*
 * Describes one course series, where itemCount defaults to zero instead of null and trackParams
 * has no default, so every construction must pass it, even as null.
 */
package com.zendador.max.academy.data

import androidx.annotation.Keep

@Keep
data class CourseSeriesVo(
    /** id */
    val id: String? = null,

    /** 标题 */
    val title: String? = null,

    /** 封面图 */
    val pictureUrl: String? = null,

    /** 简介 */
    val description: String? = null,

    /** 条目数 */
    val itemCount: Long = 0L,

    val targetKey: String? = null,

    val trackParams: Map<String, Any>?,
)
