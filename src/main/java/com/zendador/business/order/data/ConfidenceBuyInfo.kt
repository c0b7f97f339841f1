/*
 * Immutable data holder for a prefix and suffix description, each with its own text color, plus an
 * icon and a target key.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class ConfidenceBuyInfo(
    val prefixIcon: String?, //前置icon地址
    val prefixDesc: String?, //前置描述
    val suffixDesc: String?, //后置描述
    val suffixTextColor: String?, //后置文案颜色
    val prefixTextColor: String?, //前置描述颜色
    val targetKey: String?//跳转地址或者跳转专场数据key最后拼接的数据
)
