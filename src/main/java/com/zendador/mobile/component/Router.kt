/*
 * Service locator that maps interface class names to implementation classes. register records each
 * pair. getComponent builds the implementation by reflection, initializes it with the Application
 * from init and caches it, so later calls return the cached object. Both maps are sorted TreeMaps
 * keyed by Class.name, and @Synchronized guards both methods with the object's monitor.
 */
package com.zendador.mobile.component

import android.app.Application
import androidx.annotation.Keep
import com.zendador.log.L
import java.util.TreeMap

@Keep
object Router {

    private const val TAG = "Router"
    private val componentInterfaces: MutableMap<String, Class<*>> = TreeMap()
    private val componentImpls: MutableMap<String, Any> = TreeMap()
    /**
     * init must run before the first getComponent call that builds an instance, because reading an
     * unset lateinit throws; the catch below turns that exception into a null result.
     */
    private lateinit var app:Application

    @Synchronized
    fun <T: IComponent?> getComponent(api: Class<T>): T? {
        val key = api.name
        // A cached instance is returned without running init again, so each component that
        // succeeds is built and initialized once.
        val impl: Any? = componentImpls[key]
        if (impl != null) {
            return impl as T?
        }

        val apiImpl = componentInterfaces[key]
        var component: IComponent? = null
        if (apiImpl != null) {
            // The implementation needs a public no-arg constructor. An exception in construction
            // or in init leaves nothing in the cache, so the next call tries again.
            try {
                // 构建实例
                component = apiImpl.newInstance() as IComponent
                // 初始化
                component.init(app)
                // 将实例加入到缓存
                componentImpls[key] = component
            } catch (e: Exception) {
                L.e(TAG, "component " + key + " newInstance failed", e)
                component = null
            }
        }

        if (component == null) {
            L.e(TAG, "Router getComponet:" + api.name + " failed")
        }
        return component as T?
    }

    /**
     * 初始化方法
     */
    fun init(app: Application){
        this.app = app
    }

    /**
     * 注册
     */
    @Synchronized
    fun register(api: Class<*>, apiImpl: Class<*>) {
        // A pair whose apiImpl does not implement api is ignored without an error; for example,
        // register(Runnable::class.java, String::class.java) does nothing.
        if (!api.isAssignableFrom(apiImpl)) return
        val key = api.name
        // A second registration for the same interface throws, and the first registration stays in
        // place.
        if (componentInterfaces[key] != null) {
            throw IllegalStateException("Component " + key + " already has an implementation")
        }
        componentInterfaces[key] = apiImpl
    }
}
