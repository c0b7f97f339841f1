/*
 * Holds the replaceable log sink and reads debug settings from the config center under the key set
 * by initDebugConfig, which should be called before isDebug or getDebugRouterUrl.
 */
package com.youzan.mobile.zan_js_lib.tools

import com.youzan.mobile.config.ConfigCenter

object JSInfoTools {

    var jsInfoLog: JSInfoLog = DefaultJSInfoLog()
    private var debugConfigKey = ""

    fun getDebugRouterUrl(srcUrl: String): String {
        // Outside debug mode, or when no value is stored, the result is an empty string.
        return if (isDebug()) {
            ConfigCenter.getInstance().getStringByKey(debugConfigKey, srcUrl, "") ?: ""
        } else ""
    }

    fun initDebugConfig(key: String, default1: String?, default2: String?) {

        debugConfigKey = key

        ConfigCenter.getInstance()
                .setConfigKey(key, "1.0.0", "", default1, default2, null)

    }

    fun isDebug(): Boolean {
        return ConfigCenter.getInstance().getBooleanByKey(debugConfigKey, "is_debug", false)
    }
}
