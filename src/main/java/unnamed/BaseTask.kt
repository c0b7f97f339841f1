/*
 * execute() does not wait on its own, so the runner must call waitForDependencies() first. The
 * latch is sized from dependCount, so each finished dependency has to call start() once; fewer
 * calls keep the wait blocked.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * A start-up task registered with StartupTaskManager. It holds its TaskConfig, runs on the pool its
 * thread type names (0: the bounded worker pool, 1: the cached pool) and, before execute(), waits
 * until each task it depends on has finished: every finished dependency calls start() once.
 */
abstract class BaseTask(appInfo: TaskConfig) {

    /**
     * Open, so a subclass may override it. The latch is sized from the constructor argument, while
     * every getter reads this property.
     */
    open val appInfo: TaskConfig = appInfo

    private val dependsLatch = CountDownLatch(appInfo.dependCount)

    val name: String
        get() = appInfo.aliasName

    val aliasName: String
        get() = appInfo.aliasName

    /** The tasks to start once this one finishes (the config's children). */
    val dependencies: List<String>
        get() = appInfo.children

    /**
     * Any threadType other than 1, 0 included, picks the bounded pool.
     */
    val executor: Executor
        get() = if (appInfo.threadType == 1) ThreadPoolManager.getInstance().cachedExecutor
        else ThreadPoolManager.getInstance().threadPoolExecutor

    val threadPriority: Int
        get() = appInfo.priority

    fun isMainTask(): Boolean = appInfo.isRunOnMainThread

    fun callOnMainThread(): Boolean = appInfo.isRunOnMainThread

    /** One of this task's dependencies has finished. */
    fun start() {
        dependsLatch.countDown()
    }

    fun waitForDependencies() {
        try {
            dependsLatch.await()
        } catch (e: InterruptedException) {
            // An interrupt ends the wait even if dependencies are unfinished; the flag is set
            // again so the caller can still see it.
            Thread.currentThread().interrupt()
        }
    }

    abstract fun execute()
}
