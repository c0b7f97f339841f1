/*
 * Holds one category entry as immutable values; every field is nullable and defaults to null, so
 * callers must handle any field being absent.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopCategoryBeanItem(
    val categoryRuleId: String? = null,
    val channelList: List<Int>? = null,
    val hasChildren: Boolean? = null,
    val id: Long? = null,
    val level: Int? = null,
    val name: String? = null,
    val parentId: Long? = null,
    val priority: Int? = null,
    val status: Int? = null,
    val type: Int? = null
)
