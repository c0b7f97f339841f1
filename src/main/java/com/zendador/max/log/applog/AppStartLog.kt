/*
 * Holds app start details (version, model, device id, both user ids, channel and sdkInt) as an
 * AppLog. Every field may be null, and stringfy returns null.
 */
package com.zendador.max.log.applog

import androidx.annotation.Keep
import com.zendador.log.sky.AppLog

@Keep
data class AppStartLog(var version: String? = null,
                       var model: String? = null,
                       var deviceId: String? = null,
                       var guangUserId: String? = null,
                       var yzUserId: String? = null,
                       var channel: String? = null,
                       var sdkInt: Int? = null) : AppLog {

    override fun stringfy(): String? = null
}
