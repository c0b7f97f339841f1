package com.zendador.mobile.bugsnag.core.plugin

import androidx.annotation.Keep
import unnamed.CrashReporter2 as BugsnagClient

/**
 * bugsnag 插件基本接口类
 */
@Keep
interface Plugin {
    /**
     * 加载插件
     *
     * @param client 当前 BugsnagClient 对象
     * @param config 初始化配置
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun load(client: BugsnagClient, config: Map<String, *>?)

    /**
     * 移除插件
     */
    fun unload()
}
