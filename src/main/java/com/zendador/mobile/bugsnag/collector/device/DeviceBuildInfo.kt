/*
 * Captures the Build values for hardware, firmware and API level; createFromBuild reads them from
 * android.os.Build each time it is called.
 */
package com.zendador.mobile.bugsnag.collector.device

import android.os.Build
import androidx.annotation.Keep

@Keep
class DeviceBuildInfo(
        val manufacturer : String?,
        val brand : String?,
        val model : String?,
        val display: String?,
        val fingerprint: String?,
        val androidApiLevel : Int?
) {

    companion object {

        fun createFromBuild(): DeviceBuildInfo {
            // The arguments follow constructor order: manufacturer, brand, model, display,
            // fingerprint, then SDK_INT as androidApiLevel.
            return DeviceBuildInfo(
                    Build.MANUFACTURER,
                    Build.BRAND,
                    Build.MODEL,
                    Build.DISPLAY,
                    Build.FINGERPRINT,
                    Build.VERSION.SDK_INT
            )
        }
    }

}
