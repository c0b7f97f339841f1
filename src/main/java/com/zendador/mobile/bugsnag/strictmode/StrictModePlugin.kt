/*
 * Plugin that hands the client to a StrictModeCollector on load and stops that collector on
 * unload.
 */
package com.zendador.mobile.bugsnag.strictmode

import androidx.annotation.Keep
import com.zendador.mobile.bugsnag.core.plugin.Plugin
import unnamed.CrashReporter2 as BugsnagClient
import unnamed.StrictModeCollector

/**
 * StrictMode 插件。
 *
 * 加载时启动 StrictMode 的收集器，卸载时停止收集。
 */
@Keep
internal class StrictModePlugin : Plugin {

    companion object {
        const val SEVERITY_REASON = "strictModeError"
    }

    private var client : BugsnagClient? = null

    /**
     * One collector is created for each plugin instance, so load and unload act on the same
     * collector object.
     */
    private val collector = StrictModeCollector()

    override fun load(client: BugsnagClient, configuration: Map<String, *>?) {
        this.client = client
        collector.start(client)
    }

    override fun unload() {
        collector.stop()
    }
}
