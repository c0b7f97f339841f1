/*
 * Two Gson-mapped Flutter logging switches read from snake_case keys; appcenter defaults on,
 * skylog defaults off.
 */
package com.zendador.max.launcher.async.tasks.log

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FlutterLogConfig(@SerializedName("flutter_appcenter") var flutterAppcenter: Boolean = true,
                            @SerializedName("flutter_skylog") var flutterSkylog: Boolean = false)
