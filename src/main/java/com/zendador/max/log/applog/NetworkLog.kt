/*
 * Renders a connectivity change as one line: a label, yes or no for hasConnection, then
 * networkState, which prints as "null" when unset.
 */
package com.zendador.max.log.applog

import androidx.annotation.Keep
import com.zendador.log.sky.AppLog

@Keep
data class NetworkLog(
    var hasConnection: Boolean = false,
    var networkState: String? = null
) : AppLog {

    override fun stringfy(): String {
        val message = StringBuilder()
        message.append("[网络连接变化]")
        message.append("是否联网:").append(if (hasConnection) "是" else "否").append("  ")
        message.append("网络类型：").append(networkState)
        return message.toString()
    }

}
