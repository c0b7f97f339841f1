package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * 风控状态
 *
 * @property targetKey 类型
 * @property hint 内容
 *
 */
@Keep
data class AuthStatus(val hint: String? = null, val targetKey: String? = null)
