package unnamed;

/**
 * Creates an instance bound to the current thread.
 */
public final class CurrentThreadSchedulers {

    /**
     * Wraps the current thread.
     * @return the new instance
     */
    public static final kotlinx.coroutines.EventLoop create() {
        // Binds the thread that calls create, not a thread that uses the result later.
        return new kotlinx.coroutines.BlockingEventLoop(Thread.currentThread());
    }
}
