/*
 * Bundles cx, cy, a Float scale and the ordered sliding events.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class IGSlidingRequestModel(
    val cx: Int,
    val cy: Int,
    val scale: Float,
    val slidingEvents: List<IGSlidingEvent>
)
