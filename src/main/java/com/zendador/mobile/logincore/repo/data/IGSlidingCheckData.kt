/*
 * Sliding check outcome; unset values default to captchaType -1, success false.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class IGSlidingCheckData(
    val captchaType: Int = -1,
    val success: Boolean = false
)
