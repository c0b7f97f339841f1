/*
 * Creates named daemon threads for RxJava. The factory is itself an AtomicLong, so it serves as
 * the counter that numbers threads from 1 after the prefix, and all threads get the same priority.
 * When nonBlocking is set, threads are created as a subclass that carries RxJava's
 * NonBlockingThread marker interface.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {

    /**
     * AtomicLong is Serializable, so the subclass declares its own version id.
     */
    private static final long serialVersionUID = -7789753024099756196L;

    public final String prefix;

    public final int priority;

    public final boolean nonBlocking;

    public RxThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public RxThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet is atomic, so concurrent calls never share a number; the first thread is
        // named prefix-1.
        String name = prefix + '-' + incrementAndGet();
        Thread t;
        if (nonBlocking) {
            t = new NonBlockingThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        // As daemons, these threads do not keep the JVM running once all other threads finish.
        t.setDaemon(true);
        return t;

    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + prefix + "]";
    }

    public static final class NonBlockingThread extends Thread implements io.reactivex.internal.schedulers.NonBlockingThread {

        /**
         * 初始化一个指定名称的线程
         */
        public NonBlockingThread(Runnable runnable, String name) {
            super(runnable, name);

        }

    }

}
