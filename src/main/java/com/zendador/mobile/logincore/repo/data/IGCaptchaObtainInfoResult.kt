/*
 * Holds three image URLs and cy, each defaulting to empty or zero.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class IGCaptchaObtainInfoResult(
    val bigUrl: String = "",
    val cy: Int = 0,
    val originUrl: String = "",
    val smallUrl: String = ""
)
