/*
 * Wraps a nullable list of label strings that callers may reassign.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class ExtensionInfo(
    var labelList: List<String>?
)
