/*
 * Shared pool with no core threads: tasks queue, up to 2048, for one worker; more workers, up to
 * three, start only when the queue is full, idle ones end after 60 seconds, and any further task
 * is silently dropped.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BoundedExecutors {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), new ThreadPoolExecutor.DiscardPolicy());
}
