/*
 * Labels where an error came from, each constant carrying an internal string.
 */
package com.zendador.mobile.bugsnag.core.error

import androidx.annotation.Keep

/**
 * Bugsnag 搜集错误类型
 */
@Keep
enum class ErrorType(internal val desc: String) {
    ANDROID("android"),
    C("c")
}
