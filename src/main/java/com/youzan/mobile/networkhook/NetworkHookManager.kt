/*
 * Rewrites hosts of the app's OkHttp traffic using remote config. init stores the app source,
 * registers the config key with ConfigCenter, loads this app's rules into DomainMatcher, then
 * installs the global event listener factory and a DomainInterceptor through OkHttpHooker. Rules
 * are only read during init; appSource selects the per-app object inside the dynamicDNSParams
 * entry.
 */
package com.youzan.mobile.networkhook

import android.app.Application
import com.google.gson.Gson
import com.youzan.mobile.config.ConfigCenter
import com.youzan.mobile.networkhook.config.DomainConfig
import com.youzan.mobile.networkhook.config.DomainMatcher
import com.youzan.mobile.networkhook.internal.DomainInterceptor
import com.youzan.mobile.security.ZanSecurity

object NetworkHookManager {
    private val gson = Gson()
    private var appSource: String? = null
    private var CONFIG_KEY = "com.youzan.mobile.dynamic.dns"
    private var DOMAIN_KEY = "dynamicDNSParams"

    @JvmStatic
    fun init(application: Application, @AppSource appSource: String) {
        // An empty source throws IllegalArgumentException and nothing is installed.
        if (appSource.isNotEmpty()) {
            this.appSource = appSource
            ConfigCenter.init(application).setConfigKey(
                CONFIG_KEY, "1.0.0",
                "",
                ZanSecurity.getSecString("CLIENT_ID"),
                ZanSecurity.getSecString("CLIENT_SECRET"),
                null
            )
            // Must follow setting appSource and ConfigCenter, since getDomainConfig reads both.
            updateInterceptorDomains()
            OkHttpHooker.installEventListenerFactory(OkHttpHooker.globalEventFactory)
            OkHttpHooker.installInterceptor(DomainInterceptor())
        } else {
            throw IllegalArgumentException("please init with correct app source")
        }
    }

    private fun getDomainConfig(): DomainConfig? {
        try {
            val jsonObject = ConfigCenter.getInstance().getJsonObjectByKey(CONFIG_KEY, DOMAIN_KEY)

            // Missing JSON, JSON null, or no entry for this source yields null, which clears the
            // rules.
            return if (jsonObject == null || jsonObject.isJsonNull || !jsonObject.has(appSource)) {
                Environment.log("getDomainConfig: jsonObject is null")
                null
            } else {
                return gson.fromJson(
                    jsonObject.getAsJsonObject(appSource).toString(),
                    DomainConfig::class.java
                )
            }
        } catch (e: Exception) {
            // Lookup or parse failures are swallowed and treated as no config.
            e.printStackTrace()
            Environment.log("getDomainConfig: ${e.message}")
            return null
        }
    }

    private fun updateInterceptorDomains() {
        if (appSource.isNullOrEmpty()) {
            return
        }
        val domainConfig = getDomainConfig()
        // A config with isOpen false also clears the configured rules.
        if (domainConfig == null || !domainConfig.enable) {
            Environment.log("domainConfig is empty")
            DomainMatcher.setDomainConfigs(null)
            return
        }
        Environment.log("domainConfig: $domainConfig")

        DomainMatcher.setDomainConfigs(domainConfig.configs)
    }
}
