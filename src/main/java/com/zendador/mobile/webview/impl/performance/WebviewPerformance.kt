/*
 * Holds page-load phase durations derived from a Performance object's timing marks, each -1 until
 * from() has applied timing. from() overwrites every field with the difference of two marks and
 * leaves all of them unchanged when timing is null.
 */
package com.zendador.mobile.webview.impl.performance

import androidx.annotation.Keep

@Keep
data class WebviewPerformance(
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
) {

    fun from(p: Performance) {
        val timing = p.timing
        if (timing != null) {
            this.dns = timing.domainLookupEnd - timing.domainLookupStart
            this.connect = timing.connectEnd - timing.connectStart
            this.requestSend = timing.responseStart - timing.requestStart
            this.responseReceive = timing.responseEnd - timing.responseStart
            this.htmlFetch = timing.responseEnd - timing.fetchStart
            this.domParsed = timing.domInteractive - timing.domLoading
            this.domContentLoad = timing.domContentLoadedEventEnd - timing.domContentLoadedEventStart
            this.domTotal = timing.domComplete - timing.domLoading
            this.loadEvent = timing.loadEventEnd - timing.loadEventStart
            // For example, navigationStart 1000 and loadEventEnd 1850 give a total of 850, in the
            // same units as the marks.
            this.total = timing.loadEventEnd - timing.navigationStart
        }
    }
}
