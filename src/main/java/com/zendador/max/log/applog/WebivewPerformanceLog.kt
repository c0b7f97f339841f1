/*
 * Holds one web page load's timing breakdown in milliseconds as an AppLog entry. stringfy renders
 * every timing as a labelled line ending in ms, and tag exposes the session id and url as string
 * tags.
 */
package com.zendador.max.log.applog

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.zendador.log.sky.AppLog

/**
 * Every timing defaults to -1, so a phase that was never set prints as -1ms rather than 0.
 */
@Keep
data class WebivewPerformanceLog(
    var url: String? = null,
    @Expose(serialize = false)
    var webSid: String? = null,
    var dns: Long = -1,
    var connect: Long = -1,
    var requestSend: Long = -1,
    var responseReceive: Long = -1,
    var htmlFetch: Long = -1,
    var domParsed: Long = -1,
    var domContentLoad: Long = -1,
    var domTotal: Long = -1,
    var loadEvent: Long = -1,
    var total: Long = -1
) : AppLog {
    override fun stringfy(): String {
        return "url：${url}\n" +
                "DNS解析时间：${dns}ms\n" +
                "连接建立时间：${connect}ms\n" +
                "HTTP请求发送时间：${requestSend}ms\n" +
                "HTTP返回值接受时间：${responseReceive}ms\n" +
                "html总请求时间：${htmlFetch}ms\n" +
                "DOM解析：${domParsed}ms\n" +
                "DomContentLoaded时间：${domContentLoad}ms\n" +
                "DOM总时间：${domTotal}ms\n" +
                "LOAD时间：${loadEvent}ms\n" +
                "总时间：${total}ms\n"
    }

    /**
     * A null url or webSid becomes an empty string, so both keys are always present in the
     * returned map.
     */
    override fun tag(): Map<String, String> {
        return mapOf(
            "webSid" to (webSid.orEmpty()),
            "url" to (url.orEmpty())
        )
    }
}
