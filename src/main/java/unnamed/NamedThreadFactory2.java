/*
 * ThreadFactory that names each thread with a fixed prefix plus a counter held in the inherited
 * AtomicLong.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -8841098858898482335L;
    public static final ThreadFactory noThreadsFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // Any request for a thread from this factory fails.
            throw new AssertionError("No threads allowed.");
        }
    };
    public final String prefix;

    public NamedThreadFactory2(String namePrefix) {
        this.prefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1, so a prefix "io-" yields io-1, io-2 and so on, unique even
        // across concurrent calls.
        Thread thread = new Thread(runnable, this.prefix + incrementAndGet());
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
