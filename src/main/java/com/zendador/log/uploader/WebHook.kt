/*
 * Mutable holder for one upload report: user, bundle, OS, device, app version, log CDN URL and
 * upload type. Every field has a default, and @Keep stops code shrinking from renaming or removing
 * it.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep

@Keep
data class WebHook(
    var yzUserId: String? = null,
    var bundleId: String? = null,
    var os: Int = 2,
    var osVersion: String? = null,
    var appVersion: String? = null,
    var deviceId: String? = null,
    var deviceName: String? = null,
    var logCdnUrl: String? = null,
    var uploadType: Int = 0
)
