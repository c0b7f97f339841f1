/*
 * Holds the image URI shown on one launch guide page.
 */
package com.zendador.max.homepage.ad.guide.service

import androidx.annotation.Keep

@Keep
data class GuidePage(
    val imageUri: String,
)
