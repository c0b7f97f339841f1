/*
 * Implements LogSupport with empty bodies, so every message and throwable is dropped. It is the
 * sink used until the host supplies its own.
 */
package com.youzan.mobile.urlmodify.config.impl

import com.youzan.mobile.urlmodify.config.LogSupport

class DefaultLogSupportImpl : LogSupport {
    override fun logW(tag: String, msg: String, t: Throwable?) {
    }

    override fun logSkyWarn(tag: String, msg: String, t: Throwable?) {

    }

    override fun logI(tag: String, msg: String) {
    }

    override fun logSkyInfo(tag: String, msg: String) {

    }

    override fun logSkyErr(tag: String, msg: String, t: Throwable?) {

    }
}
