/*
 * Combines nullable title, description, Image and DoAction; @Keep stops code shrinkers renaming or
 * removing it.
 */
package com.zendador.max.homepage.guide.model

import androidx.annotation.Keep

@Keep
data class GuideModel(
    val title: String? = null,
    val desc: String? = null,
    val image: Image? = null,
    val doAction: DoAction? = null
)
