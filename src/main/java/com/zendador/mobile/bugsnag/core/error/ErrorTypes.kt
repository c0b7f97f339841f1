package com.zendador.mobile.bugsnag.core.error

import androidx.annotation.Keep

/**
 * 配置需要自动监听的异常类型
 */
@Keep
data class ErrorTypes(
    var anrs: Boolean = true,

    var strictMode: Boolean = true
)
