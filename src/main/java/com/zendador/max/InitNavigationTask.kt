/*
 * Start-up task that initialises Navigator2 with the app, a scheme string and a logging callback,
 * then adds the permission interceptor. The companion also holds a map that is shared across the
 * whole process.
 */
package com.zendador.max

import com.zendador.log.Luke
import unnamed.AppInfoProvider
import unnamed.BaseTask
import unnamed.IntentPermissionInterceptor
import unnamed.Navigator2
import unnamed.TaskConfig

/**
 * Start-up task "Navigation": sets Navigator2 up with the app's scheme, so "/path" routes become
 * agmax://path, logs its failures through Luke, and hands a route that asks for a permission
 * (extra permissionCode) to the permission flow registered for it.
 */
class InitNavigationTask(config: TaskConfig) : BaseTask(config) {

    override fun execute() {
        // Every Navigator2 log call reaches Luke under the fixed tag "Navigator2", with its level,
        // message and throwable kept.
        Navigator2.init(AppInfoProvider.getApp(), "agmax") { level, msg, e ->
            Luke.log(level, "Navigator2", msg, e)
        }
        Navigator2.addInterceptor(IntentPermissionInterceptor())
    }

    /**
     * The map lives in the companion, so its contents outlive any task instance, and every reader
     * and writer sees the same map.
     */
    companion object {
        /**
         * The Flutter page switches from the remote config key "flutter_switch" (see
         * AppConfigInitTask.applyFlutterSwitches).
         */
        val flutterSwitchMap: MutableMap<Any?, Any?> = HashMap()
    }
}
