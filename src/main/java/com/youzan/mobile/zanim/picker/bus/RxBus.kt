/*
 * Dispatches events by reflection. register scans the target's class and each superclass below
 * Object for one-parameter methods marked Subscribe, recording each with its thread mode. post
 * walks those records and calls each method whose parameter type accepts the event, subtypes
 * included. The shared instance comes from getDefault(), and register and unregister match targets
 * by object identity.
 */
package com.youzan.mobile.zanim.picker.bus

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small event bus between the picker screens: post(event) calls each registered object's
 * @Subscribe methods whose parameter type accepts the event.
 */
class RxBus private constructor() {

    private class Subscription(val target: Any, val method: Method, val threadMode: ThreadMode)

    /**
     * Copy-on-write lets post iterate a snapshot while subscribers register or unregister from
     * inside a callback.
     */
    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun isRegistered(target: Any): Boolean = subscriptions.any { it.target === target }

    fun register(target: Any) {
        if (isRegistered(target)) return
        var clazz: Class<*>? = target.javaClass
        while (clazz != null && clazz != Any::class.java) {
            for (method in clazz.declaredMethods) {
                val subscribe = method.getAnnotation(Subscribe::class.java) ?: continue
                if (method.parameterTypes.size != 1) continue
                method.isAccessible = true
                subscriptions.add(Subscription(target, method, subscribe.threadMode))
            }
            clazz = clazz.superclass
        }
    }

    fun unregister(target: Any) {
        subscriptions.removeAll { it.target === target }
    }

    fun post(event: Any) {
        for (subscription in subscriptions) {
            if (!subscription.method.parameterTypes[0].isInstance(event)) continue
            val call = Runnable {
                // Checking again at run time stops a call queued for the main thread once its
                // target has been unregistered.
                if (subscriptions.contains(subscription)) subscription.method.invoke(subscription.target, event)
            }
            if (subscription.threadMode == ThreadMode.ZANIM_MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(call)
            } else {
                call.run()
            }
        }
    }

    companion object {
        private val DEFAULT = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = DEFAULT
    }
}
