/*
 * Wraps a nullable list of bottom tab entries; callers must handle null.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep

@Keep
data class BottomTabConfigDTO(
    val tabs: List<BottomTabDTO>?
)
