/*
 * Records one HTTP request and renders it through the AppLog methods. A null exception selects the
 * success form, which shows the round-trip time and the trace id from the x-yz-trace response
 * header. A non-null exception selects the failure form, which shows the query and the request
 * body instead. The url appears in every form.
 */
package com.zendador.max.log.applog

import androidx.annotation.Keep
import com.zendador.log.Luke
import com.zendador.log.sky.AppLog

@Keep
data class HttpLog(
    var url: String? = null,
    var method: String? = null,
    var requestHeaders: Map<String, String>? = null,
    var requestBody: String? = null,
    var query: Map<String, String>? = null,
    var status: Int = -1,
    var responseHeaders: Map<String, String>? = null,
    var rtt: Long = 0L, // 请求时间
    var exception: Throwable? = null,
) : AppLog {

    /**
     * An exception of null is passed straight to Luke.stackTraceOf, so a successful request yields
     * an empty string.
     */
    override fun error(): String = Luke.stackTraceOf(exception)

    /**
     * On failure, query and requestBody are put even when null. On success, traceId is added only
     * when the header is present and non-empty.
     */
    override fun json(): Any = mutableMapOf<String, Any?>().apply {
        put("url", url)
        if (exception == null) {
            // 请求成功
            put("rtt", rtt)
            responseHeaders?.get("x-yz-trace")?.let { traceId ->
                if (traceId.isNotEmpty()) {
                    put("traceId", traceId)
                }
            }
        } else {
            // 请求失败
            put("query", query)
            put("requestBody", requestBody)
        }
    }

    override fun stringfy(): String {
        val message = StringBuilder()
        // Unlike json, the success text always writes the traceId label, with an empty value when
        // the header is missing.
        if (exception == null) {
            // 请求成功
            message.append("[HTTP] ").append("[traceId]=")
                .append(responseHeaders?.get("x-yz-trace") ?: "")
            message.appendLine()
            message.append("[rtt]=").append(rtt)
            message.appendLine()
            message.append("[url]=").append(url)
            message.appendLine()
        } else {
            // 请求失败
            message.append("[HTTP] ").append("[url]=").append(url)
            // Each query entry gets its own indented line, so {a=1} gives "  a=1".
            if (query.isNullOrEmpty().not()) {
                message.appendLine()
                message.append("Query:").appendLine()
                query?.forEach { entry ->
                    // Query参数换行展示
                    message.append("  ").append(entry.key).append("=").append(entry.value)
                    message.appendLine()
                }
            }

            if (requestBody.isNullOrEmpty().not()) {
                // requestBody换行展示
                message.appendLine()
                message.append("RequestBody:").append(requestBody)
            }
        }
        return message.toString()
    }

    /**
     * A null url becomes an empty string, so the tag map holds only non-null values.
     */
    override fun tag(): MutableMap<String, String> = hashMapOf<String, String>().apply {
        put("url", url ?: "")
    }
}
