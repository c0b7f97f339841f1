/*
 * Holds one activity entry's icon, text, type and target key, each nullable.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class NewActivityItems(
    val icon: String? = null,
    val desc: String? = null,
    val activityType: String? = null,
    val targetKey: String? = null
)
