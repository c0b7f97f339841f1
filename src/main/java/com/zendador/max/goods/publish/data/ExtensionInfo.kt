/*
 * Wraps one nullable isIllegal flag; callers must handle null too.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class ExtensionInfo(
    val isIllegal: Boolean?
)
