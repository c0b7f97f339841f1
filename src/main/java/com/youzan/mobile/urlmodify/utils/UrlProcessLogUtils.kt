/*
 * Sends URL processing logs under one tag to whichever LogSupport the config singleton holds at
 * call time. Info goes to logI, warnings to logSkyWarn and errors to logSkyErr, while debug
 * messages are dropped.
 */
package com.youzan.mobile.urlmodify.utils

import com.youzan.mobile.urlmodify.config.ZanUrlControlConfig
import com.youzan.mobile.urlmodify.constants.URL_PROCESS_LOG_TAG

/**
 * url参数改写控制
 */
object UrlProcessLogUtils {

    fun logI(msg: String) {
        ZanUrlControlConfig.instance.logSupport.logI(URL_PROCESS_LOG_TAG, msg)
    }

    fun logD(msg: String) {
    }

    fun logE(msg: String, t: Throwable? = null) {
        ZanUrlControlConfig.instance.logSupport.logSkyErr(URL_PROCESS_LOG_TAG, msg, t)
    }

    fun logW(msg: String, t: Throwable? = null) {
        ZanUrlControlConfig.instance.logSupport.logSkyWarn(URL_PROCESS_LOG_TAG, msg, t)
    }
}
