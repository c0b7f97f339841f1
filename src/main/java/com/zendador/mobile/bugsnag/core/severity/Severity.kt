package com.zendador.mobile.bugsnag.core.severity

import androidx.annotation.Keep

/**
 * Bugsnag 搜集错误的严重程度
 */
@Keep
enum class Severity(private val str: String) {
    /**
     * 标记错误为自动捕获未处理的异常或是其他重要的异常
     */
    ERROR("error"),

    /**
     * 标记错误是可用的异常，或是很可能会导致一些问题的非致命异常
     */
    WARNING("warning"),

    /**
     * 除了等级低之外，没有其他意义
     */
    INFO("info")
}
