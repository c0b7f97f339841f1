/*
 * Top-level home page config holding only the nullable bottom tab config.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep

@Keep
data class HomePageConfigDTO(
    val bottomTabConfig: BottomTabConfigDTO?
)
