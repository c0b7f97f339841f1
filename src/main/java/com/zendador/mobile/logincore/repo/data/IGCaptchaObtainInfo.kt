/*
 * Pairs a captcha image result with an Int captchaType value.
 */
package com.zendador.mobile.logincore.repo.data

import androidx.annotation.Keep

@Keep
data class IGCaptchaObtainInfo(
    val captchaObtainInfoResult: IGCaptchaObtainInfoResult,
    val captchaType: Int,
)
