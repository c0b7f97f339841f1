/*
 * Sky logging settings: by default enabled and tagged, with minimum level 2 and threadCount -1.
 */
package com.zendador.max.launcher.async.tasks.log

import androidx.annotation.Keep

@Keep
data class SkyLogConfig(var enable: Boolean = true,
                        var minLevel: Int = 2,
                        var enableTag: Boolean = true,
                        var threadCount: Int = -1)
