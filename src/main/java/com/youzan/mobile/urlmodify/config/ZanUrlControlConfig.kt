/*
 * Holds the process-wide setup for URL parameter rewriting in one lazily created instance, reached
 * through instance, which keeps the Application, the environment data and the log sink. init must
 * run first: it starts the native library loader and registers a JS engine under JS_URI with a
 * bundled script and a version. setEnvParams must come before getEnvParams or getControlData,
 * because both read lateinit data and throw if it is unset.
 */
package com.youzan.mobile.urlmodify.config

import android.app.Application
import com.youzan.mobile.soloader.ZanSoLoaderSDK
import com.youzan.mobile.urlmodify.config.impl.DefaultLogSupportImpl
import com.youzan.mobile.urlmodify.constants.JS_URI
import com.youzan.mobile.zan_js_lib.IZanJSService
import com.youzan.mobile.zan_js_lib.ZanJSManager
import unnamed.defaultSoLoaderConfig

/**
 * url参数改写控制
 */
class ZanUrlControlConfig private constructor() {
    private lateinit var zanUrlControlData: ZanUrlControlData

    /**
     * Starts as a sink that drops every message, so nothing is logged until setLogSupport replaces
     * it.
     */
    var logSupport: LogSupport = DefaultLogSupportImpl()
        private set

    lateinit var application: Application
        private set

    fun init(app: Application): ZanUrlControlConfig {
        application = app
        ZanSoLoaderSDK.init(application, defaultSoLoaderConfig())
        ZanJSManager
                .get(JS_URI)
                .init(
                        application,
                        object : IZanJSService {
                            override fun jsDefaultDataFilePath(): String {
                                return "wscurl.js"
                            }

                            override fun jsVersion(): String {
                                return "1.0.0"
                            }
                        }
                )
        // Returns the shared instance so calls can chain, for example
        // instance.init(app).setLogSupport(log).
        return configCenterInstance!!
    }

    fun setEnvParams(zanUrlControlData: ZanUrlControlData) {
        this.zanUrlControlData = zanUrlControlData
    }

    fun getControlData(): ZanUrlControlData {
        return zanUrlControlData
    }

    fun getEnvParams(): Map<String, Any?> {
        val envParamsTmp = mutableMapOf<String, Any>()
        // Env map entries go in first, so the fixed keys below overwrite any entry with the same
        // name. An env map holding os and foo keeps foo but takes os from getOs(). A null map adds
        // nothing.
        envParamsTmp.putAll(zanUrlControlData.getEnvParamMap() ?: mutableMapOf())
        envParamsTmp["app_version"] = zanUrlControlData.getAppVersion()
        envParamsTmp["os"] = zanUrlControlData.getOs()
        envParamsTmp["admin_id"] = zanUrlControlData.getAdminId()
        envParamsTmp["kdt_id"] = zanUrlControlData.getKdtId()
        envParamsTmp["access_token"] = zanUrlControlData.getAccessToken()
        envParamsTmp["shop_type"] = zanUrlControlData.getShopType()
        return envParamsTmp
    }

    fun setLogSupport(logSupport: LogSupport): ZanUrlControlConfig {
        this.logSupport = logSupport
        return configCenterInstance!!
    }

    fun update() {
        // Asks the engine to refresh its config for the same version string that init reports.
        ZanJSManager.get(JS_URI).updateConfig("1.0.0")
    }

    companion object {
        private var configCenterInstance: ZanUrlControlConfig? = null

        val instance: ZanUrlControlConfig
            get() {
                if (configCenterInstance == null) configCenterInstance = ZanUrlControlConfig()
                return configCenterInstance!!
            }
    }
}
