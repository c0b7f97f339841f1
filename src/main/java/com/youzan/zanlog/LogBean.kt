/*
 * Log entry whose getMessage output pairs detail with the time the entry was created.
 */
package com.youzan.zanlog

import androidx.annotation.Keep

import com.youzan.mobile.zanloggercpp.util.DateUtil

import java.util.Date

@Keep
data class LogBean (
    var biz: String?,
    var type: Int,
    var sign: String?,
    var detail: String?
) {
    /**
     * Captured once at construction to the millisecond, and, being outside the constructor, it is
     * left out of equals, hashCode and toString.
     */
    private val time = DateUtil.format("yyyy-MM-dd HH:mm:ss.SSS",Date())

    fun getMessage() = "time: $time , detail: ${detail}"
}
