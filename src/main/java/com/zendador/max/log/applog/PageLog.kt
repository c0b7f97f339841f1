/*
 * Renders a page visit as a header line holding pageName and event, followed by one indented
 * key=value line per params entry.
 */
package com.zendador.max.log.applog

import androidx.annotation.Keep
import com.zendador.log.sky.AppLog

/**
 * @Description: 页面访问数据埋点
 */
@Keep
data class PageLog(
    var pageName: String? = null,
    var event: String? = null,
    var params: Map<String, Any>? = null
) : AppLog {

    override fun stringfy(): String {
        val message = StringBuilder()
        
        message.append("[Page] ")
            .append(pageName)
            .append(" ")
            .append(event)
        message.appendLine()

        // A null or empty params map leaves only the header, which still ends with a line break.
        params?.forEach { entry ->
            val key = entry.key
            val value = entry.value
            message.append("  ").append(key).append("=").append(value)
            message.appendLine()
        }
        return message.toString()
    }

}
