/*
 * Base for dispatchers whose worker thread is woken with LockSupport.unpark; delayed tasks are
 * handed to Dispatchers2.instance.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkingDispatcher extends BaseDispatcher {
    public abstract Thread getWorkerThread();

    public void scheduleDelayed(long delay, Scheduler.Task task) {
        Dispatchers2.instance.schedule(delay, task);
    }

    public final void wakeUpThread() {
        Thread worker = getWorkerThread();
        // A thread calling this on itself is already running, so no unpark is needed.
        if (Thread.currentThread() != worker) {
            ThreadParking.beforeUnpark();
            LockSupport.unpark(worker);
        }
    }
}
