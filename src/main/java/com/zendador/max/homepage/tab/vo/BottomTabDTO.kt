/*
 * Describes one bottom tab: icons for each selection state, title, colors, style and index.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep

@Keep
data class BottomTabDTO(
    val selectIconUrl: String?,
    val unSelectIconUrl: String?,
    val title: String?,
    val style: Int,
    val index: Int,
    val titleColor: String?,
    val selectedTitleColor: String?
)
