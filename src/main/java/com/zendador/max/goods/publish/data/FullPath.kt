/*
 * One category path entry; all three fields may be null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class FullPath(
    val categoryRuleId: String?,
    val id: Long?,
    val name: String?
)
