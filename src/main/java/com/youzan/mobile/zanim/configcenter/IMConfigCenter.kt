/*
 * Registers the announcement and push configuration keys with the ConfigCenter library and reads
 * JSON values back from it. initConfigCenter wraps each key in a ConfigCenterArgument and hands it
 * to initConfigCenterInternal, so it must run before getJsonObjectByKey can look those keys up.
 */
package com.youzan.mobile.zanim.configcenter

import android.app.Application

import com.google.gson.JsonObject
import com.youzan.mobile.config.ConfigCenter
import com.youzan.mobile.security.ZanSecurity

object IMConfigCenter {

    val IM_CONFIG_PUSH = "com.youzan.mobile.zanpush"

    val IM_CONFIG_PUSH_KEY = "zanpush_gray_percent"

    val IM_CONFIG_ANNOUNCEMENT = "com.youzan.mobile.im.announcement"

    val IM_CONFIG_KEY_ANNOUNCEMENT = "im_conversation_announcement"

    fun initConfigCenter(application: Application) {
        // Both keys use module version 1.0.0 and client values from ZanSecurity.getSecString.
        initConfigCenterInternal(
            ConfigCenterArgument(
                application,
                IM_CONFIG_ANNOUNCEMENT,
                "1.0.0",
                "",
                ZanSecurity.getSecString("CLIENT_ID"),
                ZanSecurity.getSecString("CLIENT_SECRET")
            )
        )

        initConfigCenterInternal(
            ConfigCenterArgument(
                application,
                IM_CONFIG_PUSH,
                "1.0.0",
                "",
                ZanSecurity.getSecString("CLIENT_ID"),
                ZanSecurity.getSecString("CLIENT_SECRET")
            )
        )
    }

    private fun initConfigCenterInternal(argument: ConfigCenterArgument) {

        // ConfigCenter.init is called with the application on each registration, before the key is
        // set.
        ConfigCenter.init(argument.app).setConfigKey(
            argument.configKey,
            argument.moduleVersion,
            argument.localFileName,
            argument.clientId,
            argument.clientSecret,
            argument.otherInfo
        )
    }

    fun getJsonObjectByKey(configKey: String, key: String): JsonObject? = try {
        // Any Throwable from the lookup is caught and null is returned, so a failure reads the
        // same as a missing value.
        ConfigCenter.getInstance().getJsonObjectByKey(configKey, key)
    } catch (e: Throwable) {
        if (!e.message.isNullOrEmpty()) e.message
        null
    }
}
