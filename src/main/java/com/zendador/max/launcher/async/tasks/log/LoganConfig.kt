/*
 * Logan logging settings: enabled by default, with minimum level 2.
 */
package com.zendador.max.launcher.async.tasks.log

import androidx.annotation.Keep

@Keep
data class LoganConfig(var enable: Boolean = true,
                       var minLevel: Int = 2)
