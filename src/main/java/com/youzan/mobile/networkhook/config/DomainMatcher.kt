package com.youzan.mobile.networkhook.config

import android.text.TextUtils
import com.youzan.mobile.networkhook.Environment

object DomainMatcher {

    private var configs: List<DomainConfigItem>? = null

    /**
     * The setting max.backend (a system property, e.g. http://127.0.0.1:18101): when set, every
     * host is matched to it, ahead of the remote-config rules, so the app's calls reach that server.
     */
    @JvmStatic
    val backend: String? = System.getProperty("max.backend")?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun setDomainConfigs(configs: List<DomainConfigItem>?) {
        // Filtering here is what makes the !! in match hold for every stored item.
        this.configs = configs?.filter {
            it.enable && !it.targetHost.isNullOrEmpty() && !it.replaceHost.isNullOrEmpty()
        }
    }

    @JvmStatic
    fun match(host: String?): Pair<Boolean, String?> {
        // Empty or null host yields (false, null) without scanning.
        if (TextUtils.isEmpty(host)) {
            return false to null
        }
        backend?.let { return true to it }
        return try {
            configs?.forEach {
                if (host!!.contains(it.targetHost!!)) {
                    Environment.log("DomainMatcher match success")
                    return true to it.replaceHost
                }
            }
            false to null
        } catch (e: Exception) {
            false to null
        }
    }
}
