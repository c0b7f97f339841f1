/*
 * hook gives a builder one dispatching interceptor and a listener factory, and both read this
 * object's state at call time. Each call wraps the real chain in a HookChain at index 0. Every
 * proceed then moves one step along the installed interceptors until the real chain continues.
 */
package com.youzan.mobile.networkhook

import com.youzan.mobile.networkhook.config.DomainMatcher
import com.youzan.mobile.networkhook.internal.DomainInterceptor
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Global hook for the OkHttp clients of the app. A client builder passed through [hook] gets one
 * interceptor that runs, at call time, every interceptor installed here, so interceptors installed
 * after the client was built still apply to its calls.
 */
object OkHttpHooker {

    private val interceptors = CopyOnWriteArrayList<Interceptor>()

    @Volatile
    private var eventListenerFactory: EventListener.Factory? = null

    /**
     * Logs failed calls through [Environment.log].
     */
    val globalEventFactory: EventListener.Factory = EventListener.Factory {
        object : EventListener() {
            override fun callFailed(call: Call, ioe: IOException) {
                Environment.log("call failed: ${call.request().url} ${ioe.message}")
            }
        }
    }

    /**
     * Starts at index 0 with the incoming request; HookChain, not this lambda, walks the list.
     */
    private val globalInterceptor = Interceptor { chain -> HookChain(chain, 0, chain.request()).proceed(chain.request()) }

    init {
        // With the setting max.backend, hooked clients call that server from their first request.
        if (DomainMatcher.backend != null) {
            installInterceptor(DomainInterceptor())
        }
    }

    @JvmStatic
    fun installInterceptor(interceptor: Interceptor) {
        // Installing the same instance twice has no effect, because contains compares with equals.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor)
        }
    }

    @JvmStatic
    fun installEventListenerFactory(factory: EventListener.Factory) {
        // Replaces any earlier factory; calls already created keep the listener they got.
        eventListenerFactory = factory
    }

    /**
     * Adds the hook to a client builder; returns the same builder.
     */
    @JvmStatic
    fun hook(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The check makes hook idempotent, so hooking a builder twice adds nothing more.
        if (!builder.interceptors().contains(globalInterceptor)) {
            builder.addInterceptor(globalInterceptor)
            // This overrides any listener factory set on the builder before; with no factory
            // installed here, calls get EventListener.NONE.
            builder.eventListenerFactory { call -> eventListenerFactory?.create(call) ?: EventListener.NONE }
        }
        return builder
    }

    /**
     * Passes the request through the installed interceptors from [index] on, then to the real
     * chain.
     */
    private class HookChain(
        private val chain: Interceptor.Chain,
        private val index: Int,
        private val request: Request
    ) : Interceptor.Chain by chain {

        override fun request(): Request = request

        override fun proceed(request: Request): Response {
            return if (index < interceptors.size) {
                // With two interceptors installed, index 0 runs the first one. Its proceed builds
                // index 1 for the second, whose proceed reaches index 2 and so the real chain.
                interceptors[index].intercept(HookChain(chain, index + 1, request))
            } else {
                chain.proceed(request)
            }
        }

        /**
         * A timeout change rewraps the new chain at the same index, so the remaining hooked
         * interceptors still run.
         */
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain =
            HookChain(chain.withConnectTimeout(timeout, unit), index, request)

        override fun withReadTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain =
            HookChain(chain.withReadTimeout(timeout, unit), index, request)

        override fun withWriteTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain =
            HookChain(chain.withWriteTimeout(timeout, unit), index, request)

        override fun connection(): Connection? = chain.connection()

        override fun call(): Call = chain.call()
    }
}
