/*
 * Log sink supplied by the host app, with plain and Sky variants of warning and info plus a Sky
 * error, each under a tag.
 */
package com.youzan.mobile.urlmodify.config

/**
 * url参数改写控制
 */
interface LogSupport {
    fun logW(tag: String, msg: String, t: Throwable? = null)

    fun logSkyWarn(tag: String, msg: String, t: Throwable? = null)

    fun logI(tag: String, msg: String)

    fun logSkyInfo(tag: String, msg: String)

    fun logSkyErr(tag: String, msg: String, t: Throwable? = null)
}
