/*
 * Pairs a OneKeyType with an optional cert string that defaults to empty.
 */
package com.zendador.mobile.login.onekey.alibaba

import androidx.annotation.Keep

@Keep
data class OneKeyArgument(
    val oneKeyType: OneKeyType,
    val wxAuthBindMobileCert: String = "",
) {
}
