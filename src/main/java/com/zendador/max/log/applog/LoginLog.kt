/*
 * Renders a login-related event as text: a label chosen by matching event against the LoginEvent
 * texts, then both user ids, then one key=value line per params entry.
 */
package com.zendador.max.log.applog

import androidx.annotation.Keep
import com.zendador.log.sky.AppLog

/**
 * @Description 登录相关
 */
@Keep
data class LoginLog(
    var event: String? = null,
    var guangUserId: Long = 0L,
    var yzUserId: Long = 0L,
    var params: Map<String, Any>? = null
) : AppLog {

    override fun stringfy(): String {
        val message = StringBuilder()
        // A null event, or one matching none of the three texts, adds no label, so the text may
        // begin with a line break.
        when (event) {
            LoginEvent.LOGIN.text -> message.append("[登录]")
            LoginEvent.LOGOUT.text -> message.append("[登出]")
            LoginEvent.REFRESHTOKEN.text -> message.append("[刷新Token]")
        }

        // Only guangUserId gates this block: yzUserId is printed with it even when zero, and is
        // skipped whenever guangUserId is zero.
        if (guangUserId != 0L) {
            message.appendLine()
            message.append("guangUserId").append("=").append(guangUserId)
            message.appendLine()
            message.append("yzUserId").append("=").append(yzUserId)
        }

        params?.forEach { entry ->
            val key = entry.key
            val value = entry.value
            message.appendLine()
            message.append(key).append("=").append(value)
        }
        return message.toString()
    }
}
