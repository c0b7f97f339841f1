/*
 * Groups the Flutter, Logan and sky logging settings; any section left unset stays null.
 */
package com.zendador.max.launcher.async.tasks.log

import androidx.annotation.Keep

@Keep
data class LogConfig(var flutter: FlutterLogConfig? = null,
                     var logan: LoganConfig? = null,
                     var sky: SkyLogConfig? = null)
