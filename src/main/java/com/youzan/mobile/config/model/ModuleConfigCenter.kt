/*
 * Plain mutable holder for one config-center module's key, version, client id and secret, plus
 * optional mobile, extras and local file name.
 */
package com.youzan.mobile.config.model

/**
 * 配置中心 moduleid license 配置
 */
class ModuleConfigCenter {

    var configKey: String = ""
    var moduleVersion: String? = ""
    var clientId: String? = ""
    var clientSecret: String? = ""

    var mobile: String? = null
    var extras: String? = null

    var localFileName: String? = ""
}
