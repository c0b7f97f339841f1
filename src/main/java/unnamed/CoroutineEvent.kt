/*
 * Gives implementers ready-made ways to start coroutines on the CPU, IO or main dispatcher, in
 * either a scope they supply or GlobalScope. Each async variant goes through defaultAsync and
 * returns a Deferred that holds any failure until it is awaited. Each launch variant goes through
 * defaultLaunch and returns a Job whose failure is passed to its scope. The with functions switch
 * dispatcher inside a coroutine that is already running and resume the caller when the block ends.
 * Lifecycle variants are cancelled along with the implementer's scope, while Global variants run
 * until their block finishes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 在使用协程时的一些小事件
 */
interface CoroutineEvent {
    /**
     * Must be supplied by the implementer; every Lifecycle builder starts its coroutine here, so
     * cancelling this scope cancels those coroutines.
     */
    val lifecycleSupportedScope: CoroutineScope
    fun getGlobalScope(): CoroutineScope = GlobalScope
    /**
     * Overriding this changes every Main builder and withMain, because all of them read this
     * property.
     */
    val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
    /**
     * Only withIO reads this; asyncLifecycleIo, asyncGlobalIo, launchLifecycleIo and
     * launchGlobalIo pass Dispatchers.IO directly, so an override does not reach them.
     */
    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
    /**
     * Only withCPU reads this; asyncLifecycle, asyncGlobal, launchGlobal and launchLifecycle pass
     * Dispatchers.Default directly, so an override does not reach them.
     */
    val cpuDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    /**
     * 比较耗CPU的异步携程
     */
    fun <T> asyncLifecycle(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return defaultAsync(
            scope = lifecycleSupportedScope,
            context = Dispatchers.Default,
            block = block
        )
    }

    /**
     * 比较耗CPU的异步携程
     */
    fun <T> asyncGlobal(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return defaultAsync(
            scope = getGlobalScope(),
            context = Dispatchers.Default,
            block = block
        )
    }

    /**
     * IO相关的异步携程
     */
    fun <T> asyncLifecycleIo(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return defaultAsync(
            scope = lifecycleSupportedScope,
            context = Dispatchers.IO,
            block = block
        )
    }

    /**
     * IO相关的异步携程，活的跟大哥一样长
     */
    fun <T> asyncGlobalIo(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return defaultAsync(
            scope = getGlobalScope(),
            context = Dispatchers.IO,
            block = block
        )
    }

    /**
     * 需要在主线程的异步携程，活的跟大哥一样长
     */
    fun <T> asyncGlobalMain(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return defaultAsync(
            scope = getGlobalScope(),
            context = mainDispatcher,
            block = block
        )
    }

    /**
     * 需要在主线程的异步携程
     */
    fun <T> asyncLifecycleMain(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return defaultAsync(
            scope = lifecycleSupportedScope,
            context = mainDispatcher,
            block = block
        )
    }

    /**
     * The given context is added to the scope's own context, so only the dispatcher is replaced
     * and the scope's Job stays the parent; GlobalScope has no Job, so coroutines started there
     * have no parent to cancel them.
     */
    private fun <T> defaultAsync(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        @Suppress("DeferredResultUnused")
        return scope.async(context = context, block = block)
    }

    /**
     * Unlike async, a failure in block is not held for later; it is handed to the scope at once,
     * and from GlobalScope it reaches the default handling for uncaught coroutine exceptions.
     */
    private fun defaultLaunch(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context = context, block = block)
    }

    /**
     * 不在意的执行的耗CPU结果，活的跟大哥一样长
     */
    fun launchGlobal(block: suspend CoroutineScope.() -> Unit): Job {
        return defaultLaunch(
            scope = getGlobalScope(),
            context = Dispatchers.Default,
            block = block
        )
    }

    /**
     * 不在意的执行的耗CPU结果
     */
    fun launchLifecycle(block: suspend CoroutineScope.() -> Unit): Job {
        return defaultLaunch(
            scope = lifecycleSupportedScope,
            context = Dispatchers.Default,
            block = block
        )
    }

    /**
     * 不在意的执行的IO结果
     */
    fun launchLifecycleIo(block: suspend CoroutineScope.() -> Unit): Job {
        return defaultLaunch(
            scope = lifecycleSupportedScope,
            context = Dispatchers.IO,
            block = block
        )
    }

    /**
     * 不在意的执行的IO结果，活的跟大哥一样长
     */
    fun launchGlobalIo(block: suspend CoroutineScope.() -> Unit): Job {
        return defaultLaunch(
            scope = getGlobalScope(),
            context = Dispatchers.IO,
            block = block
        )
    }

    /**
     * 不在意的执行的主线程结果，活的跟大哥一样长
     */
    fun launchGlobalMain(block: suspend CoroutineScope.() -> Unit): Job {
        return defaultLaunch(
            scope = getGlobalScope(),
            context = mainDispatcher,
            block = block
        )
    }

    /**
     * 不在意的执行的主线程结果
     */
    fun launchLifecycleMain(block: suspend CoroutineScope.() -> Unit): Job {
        return defaultLaunch(
            scope = lifecycleSupportedScope,
            context = mainDispatcher,
            block = block
        )
    }

    /**
     * 在耗CPU的携程中继续
     */
    suspend fun withCPU(block: suspend CoroutineScope.() -> Unit) {
        // Suspends until block completes and discards its Unit result; if the current dispatcher
        // is already the CPU one, no thread switch takes place.
        withContext(cpuDispatcher, block)
    }

    /**
     * 在主线程
     */
    suspend fun withMain(block: suspend CoroutineScope.() -> Unit) {
        withContext(mainDispatcher, block)
    }

    /**
     * 在 Io中执行
     */
    suspend fun withIO(block: suspend CoroutineScope.() -> Unit) {
        withContext(ioDispatcher, block)
    }
}
