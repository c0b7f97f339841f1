/*
 * Pairs a nullable qualification name with a nullable list of picture strings.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class ItemQualificationItem(
    val itemQualificationName: String?,
    val itemQualificationPictureList: List<String>?,
)
