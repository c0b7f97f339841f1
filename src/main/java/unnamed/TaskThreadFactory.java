/*
 * Wraps another thread factory so that every thread it makes runs its work through
 * ThreadPoolTaskExecutor.runOnSequentialQueue instead of running it directly. The thread object
 * itself, with its name and settings, comes from the delegate.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of {@link ThreadPoolTaskExecutor}: each runs its work on a sequential queue of
 * its own.
 */
public final class TaskThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;

    public TaskThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(() -> ThreadPoolTaskExecutor.runOnSequentialQueue(runnable));
    }
}
