/*
 * One sliding sample: Int values mx and my, Long ts.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class IGSlidingEvent(
    val mx: Int,
    val my: Int,
    val ts: Long
)
