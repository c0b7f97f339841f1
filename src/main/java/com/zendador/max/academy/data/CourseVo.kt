/*
 * Carries one course item's data; each field except trackParams defaults to null, zero or -1, so
 * construction needs only trackParams.
 */
package com.zendador.max.academy.data

import androidx.annotation.Keep

/**
 * The var fields, such as isSelected, take part in the generated equals and hashCode, so changing
 * one changes equality.
 */
@Keep
data class CourseVo (
    val createTime: Long = 0L,
    val title: String? = null,
    val description: String? = null,
    val cover: List<String>? = null,
    val tags: List<String>? = null,
    val mediaEntity: List<String>? = null,
    val itemType: Int = -1,
    val itemTypeText: String? = null,
    val id: String? = null,
    val markType: Int = -1,
    val targetKey: String? = null,
    val seriesItemDTO: CourseSeriesVo? = null,
    var isSelected: Boolean = false,
    var videoTime: Long = 0L,
    var shareInfoDTO: ShareInfoDTO? = null,

    var videoTimeStr: String? = null,
    var markUrl: String? = null,
    val trackParams: Map<String, Any?>?,
    val buttonText: String? = null,
    val linkUrl: String? = null,
)
