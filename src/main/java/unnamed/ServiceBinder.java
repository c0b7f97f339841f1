/*
 * ServiceConnection that passes a connected service's IBinder into a one-slot blocking queue on a
 * shared worker pool, so the main-thread callback returns at once. Disconnection touches neither
 * the queue nor the connected flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceBinder implements ServiceConnection {

    /**
     * Capacity 1: if a binder is still waiting, offer returns false and the new binder is dropped.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public boolean connected = false;

    /**
     * With zero core threads and a 2048-slot queue, tasks normally run on one thread; up to 3 are
     * started only once the queue is full, and after that DiscardPolicy drops new tasks silently.
     */
    public static final ThreadPoolExecutor WORKER_POOL =
            new ThreadPoolExecutor(
                    0, 3,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(2048),
                    new ThreadPoolExecutor.DiscardPolicy());

    @Override
    public final void onServiceConnected(final ComponentName className, final IBinder service) {
        // Any Throwable inside the task is swallowed, so a failed hand-off leaves the queue
        // unchanged.
        WORKER_POOL.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    binderQueue.offer(service);
                } catch(Throwable t) {}
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        System.currentTimeMillis();
    }

}
