/*
 * One labeled word entry; every field is nullable, so readers must handle gaps.
 */
package com.zendador.max.homepage.search.sug.data

import androidx.annotation.Keep

@Keep
data class LabelWord(
    val keyword: String?,
    val labelType: Int?,
    val seqNo: Int?,
    val targetKey: String?
)
