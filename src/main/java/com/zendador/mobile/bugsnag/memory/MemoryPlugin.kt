/*
 * Plugin that starts OOM monitoring when the configuration map holds a MemoryConfig under
 * "memory". It passes OomReporter to receive reports and MemoryConfigProvider to supply settings,
 * and it stops the monitor on unload.
 */
package com.zendador.mobile.bugsnag.memory

import android.app.Application
import androidx.annotation.Keep
import com.zendador.mobile.bugsnag.core.plugin.Plugin
import com.zendador.mobile.bugsnag.memory.config.MemoryConfig
import unnamed.CrashReporter2 as BugsnagClient
import unnamed.OomMonitorInitializer

@Keep
internal class MemoryPlugin:Plugin {

    companion object {
        const val SEVERITY_REASON = "memoryError"
    }

    override fun load(client: BugsnagClient, configuration: Map<String, *>?) {
        // A null map, a missing key or a value of another type all give null, and then monitoring
        // is not started.
        val memoryConfig = configuration?.get("memory") as? MemoryConfig
        if (memoryConfig != null){
            // client.appContext must be an Application instance, because this hard cast throws
            // otherwise.
            OomMonitorInitializer.startWithConfig(client.appContext as Application, OomReporter(client), MemoryConfigProvider(memoryConfig))
        }

    }

    /**
     * Stops the monitor whether or not load started it.
     */
    override fun unload() {
        OomMonitorInitializer.stopMonitor()
    }
}
