/*
 * Groups three nullable word lists, one holding labeled entries; @Keep stops shrinking from
 * renaming fields.
 */
package com.zendador.max.homepage.search.sug.data

import androidx.annotation.Keep

@Keep
data class DiscoveryWordWithLabel(
    val discoveryWordList: List<String>?,
    val discoveryWordWithLabelList: List<LabelWord>?, // 带label标签列表
    val underlyingWordList: List<String>?,
)
