/*
 * Holds the values that IMConfigCenter passes to ConfigCenter.init(...).setConfigKey; otherInfo
 * defaults to null.
 */
package com.youzan.mobile.zanim.configcenter

import android.app.Application

data class ConfigCenterArgument(
    val app: Application,
    val configKey: String,
    val moduleVersion: String?,
    val localFileName: String?,
    val clientId: String?,
    val clientSecret: String?,
    val otherInfo: HashMap<String, Any>? = null
)
