/*
 * Gathers device, app and optional memory data into an error event, then passes the event to
 * registered error callbacks. Construction registers an activity counter and a component-callbacks
 * listener with the Application and then loads plugins through the PluginLoader.
 * attachMetadataAndNotify must run off the main thread. It adds "device" and "app" sections, adds
 * a "memory" section when asked, and then runs the error tasks. Configuration and low-memory
 * notices reach only no-op handlers.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import androidx.annotation.CallSuper
import com.zendador.mobile.bugsnag.Event
import com.zendador.mobile.bugsnag.core.meta.Metadata

class CrashReporter2(var appContext: Context, var config: ImmutableConfig) {
    val metadataHolder = MetadataHolder()
    internal val eventDispatcher = EventDispatcher()
    val activityCounter = ActivityCounter()
    internal val sessionTracker: PluginLoader = PluginLoader(config.logger, config)
    val environmentCollector: EnvironmentCollector =
        EnvironmentCollector(appContext)
    val deviceDataCollector: DeviceDataCollector =
        DeviceDataCollector(environmentCollector, appContext.resources)
    internal val memoryDataProvider: MemoryDataProvider =
        MemoryDataProvider(ContextUtils2.getActivityManager(appContext)!!)
    val appDataCollector =
        AppInfo2(appContext)

    /**
     * Orientation changes still update deviceDataCollector through updateOrientation, but the
     * resulting notices and low-memory signals go to handlers that do nothing.
     */
    internal val componentCallbacks = ComponentCallbacksListener(
        deviceDataCollector,
        NoOpStringPairHandler,
        NoOpBooleanHandler
    )

    init {
        // 结合Application.ActivityLifecycleCallbacks 统计当前APP打开的Activity个数
        ((appContext.applicationContext) as Application).apply {
            registerActivityLifecycleCallbacks(activityCounter)
            registerComponentCallbacks(componentCallbacks)
        }
        // Runs last in init, so the plugins receive this instance with every collector already
        // built and both callbacks registered.
        sessionTracker.loadPlugins(this)
    }

    fun addErrorCallback(onError: ErrorCallback) {
        eventDispatcher.addOnError(onError)
    }

    val metadata: Metadata get() = metadataHolder.getMetadata()

    fun attachMetadataAndNotify(
        event: Event,
        includeMemory: Boolean = false
    ) {

        // check throws IllegalStateException with this message when the caller is on the main
        // looper's thread.
        check(Looper.myLooper() != Looper.getMainLooper()) {
            "can not call this on main thread"
        }
        // 添加额外的调试信息
        event.metaData.addMetadata("device", deviceDataCollector.toMap())
        event.metaData.addMetadata("app", appDataCollector.toMap())

        if (includeMemory) {
            // Later puts overwrite earlier ones, so extraMemoryInfo entries replace same-named
            // keys from memoryInfo, including "lowMemory"; LinkedHashMap keeps the insertion
            // order.
            val memoryInfoMap = LinkedHashMap<String, Any?>().apply {
                putAll(memoryDataProvider.memoryInfo())
                put("lowMemory", memoryDataProvider.isLowMemory.toString())
                putAll(memoryDataProvider.extraMemoryInfo())
            }
            event.metaData.addMetadata("memory", memoryInfoMap)
        }

        // The callbacks run only after all sections are attached, so they see device, app and, if
        // requested, memory data.
        eventDispatcher.runOnErrorTasks(event, config.logger)
    }

    /**
     * Counts activities between start and stop. For example, A starts (1), B starts (2), A stops
     * (1), so zero means none is started.
     */
    class ActivityCounter : Application.ActivityLifecycleCallbacks {

        /**
         * The number of [Activity] that are currently started
         */
        @JvmField
        var startedActivityCount = 0

        @CallSuper
        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
        }

        @CallSuper
        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
        }

        // no-op for the other Activity lifecycle methods
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    internal object NoOpStringPairHandler : (String?, String?) -> Unit{

        override fun invoke(p1: String?, p2: String?) {
            // no-op
        }

    }

    internal object NoOpBooleanHandler : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            //no-op
        }

    }

    class ComponentCallbacksListener internal constructor(
        private val deviceDataCollector: DeviceDataCollector,
        private val onConfigChanged: (String?, String?) -> Unit,
        private val onLowMemory: (Boolean) -> Unit
    ) : ComponentCallbacks {

        /**
         * Reads the orientation before updating it; old and new values are passed on only when
         * updateOrientation reports a change.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            val oldOrientation = deviceDataCollector.getScreenOrientation()
            if (deviceDataCollector.updateOrientation(newConfig.orientation)) {
                val currentOrientation = deviceDataCollector.getScreenOrientation()
                onConfigChanged(oldOrientation, currentOrientation)
            }
        }

        override fun onLowMemory() {
            onLowMemory(true)
        }
    }
}
