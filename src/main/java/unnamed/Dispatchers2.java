/*
 * Runs a single daemon background thread that executes the Scheduler queue and parks between
 * tasks. The thread starts lazily through getThread and ensureThread, and leaves its loop once
 * nothing has been scheduled for keepAliveNanos. The static debugStatus is shared between threads.
 * markRunning sets it to 1 unless a shutdown is requested, finishShutdown sets it to 3 when a
 * requested shutdown is seen on exit, and shutdown sets it to 4, after which enqueue rejects work.
 * When the loop ends, the thread clears _thread and starts a replacement if tasks are still
 * queued.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Default executor.
 * It is based on [LockSupport.parkNanos] calls in the dedicated thread.
 */
public final class Dispatchers2 extends Scheduler implements Runnable {

    public static final Dispatchers2 INSTANCE = new Dispatchers2();

    /**
     * Idle timeout in nanoseconds. The default of 1000 ms becomes 1,000,000,000 ns.
     */
    public static final long keepAliveNanos;

    private static volatile Thread _thread; // null | Thread

    static {
        EventLoopBase.incrementUseCount(INSTANCE, false, 1, null);

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Long suppressed = 1000L;
        //noinspection CatchMayIgnoreException
        try {
            // Long.getLong falls back to 1000 when the property is absent or not a number. A
            // SecurityException leaves the initial 1000 in place.
            suppressed = Long.getLong("kotlinx.coroutines.DefaultExecutor.keepAlive", 1000L);
        } catch (SecurityException ignored) {

        }
        keepAliveNanos = unit.toNanos(suppressed);

    }

    /**
     * The status of the thread.
     * 0 - NEW
     * 1 - RUNNING
     * 2 - SHUTDOWN_REQUESTED
     * 3 - SHUTDOWN_ACK
     * 4 - SHUTDOWN
     */
    private static volatile int debugStatus;

    public final boolean isShutdownRequested() {
        int debugStatus = Dispatchers2.debugStatus;
        // Status 2 or 3 means a shutdown has been asked for or acknowledged, so markRunning, run
        // and finishShutdown all back off.
        return debugStatus == 2 || debugStatus == 3;
    }

    /**
     * Synchronized so that concurrent callers cannot start two threads. As a daemon thread, it
     * does not keep the JVM alive.
     */
    public final synchronized Thread ensureThread() {
        Thread thread = INSTANCE._thread;
        if (thread == null) {
            thread = new Thread(this, "kotlinx.coroutines.DefaultExecutor");
            INSTANCE._thread = thread;
            thread.setDaemon(true);
            thread.start();
        }
        return thread;
    }

    /**
     * @return true once the executor has been shut down
     */
    public final boolean isTerminated() {
        return Dispatchers2.debugStatus == 4;
    }

    public final synchronized boolean markRunning() {
        if (!isShutdownRequested()) {
            // notifyAll wakes threads waiting on this monitor for the status change. Returning
            // false makes run exit before touching the queue.
            Dispatchers2.debugStatus = 1;
            //noinspection NotifyWithoutCorrespondingWait
            notifyAll();
            return true;
        }
        return false;
    }

    public final void rejectAfterShutdown() {
        throw new RejectedExecutionException("DefaultExecutor was shut down. " +
                "This error indicates that Dispatchers.shutdown() was invoked prior to completion of exiting coroutines, " +
                "leaving coroutines in incomplete state. " +
                "Please refer to Dispatchers.shutdown documentation for more details");
    }

    @Override
    public void enqueue(Runnable runnable) {
        // Once status is 4, new work fails with RejectedExecutionException.
        if (isTerminated()) rejectAfterShutdown();
        super.enqueue(runnable);
    }

    @Override
    public void scheduleResume(long timeNanos, Scheduler.Task task) {
        rejectAfterShutdown();
    }

    @Override
    public Thread getThread() {
        Thread thread = INSTANCE._thread;
        // The thread is created on first use, or again after a previous one exited.
        return thread == null ? ensureThread() : thread;
    }

    @Override
    public void run() {
        TraceHook.instance.attach(this);
        DecoderHolder.getDecoder();
        try {
            if (!markRunning()) {
                return;
            }
            long parkNanos = Long.MAX_VALUE;
            while (true) {
                // Clears the interrupt flag, since a pending interrupt would make parkNanos return
                // at once and spin the loop.
                Thread.interrupted();
                long nextTime = getNextTimeAfterTask();
                if (nextTime == Long.MAX_VALUE) {
                    DecoderHolder.getDecoder();
                    long currentTime = System.nanoTime();
                    // The idle deadline is fixed on the first empty pass and reset when work
                    // appears. Example: idle from T with the default keep-alive gives a deadline
                    // of T+1e9 ns, and 0.4 s later waitTime is 6e8 ns.
                    if (parkNanos == Long.MAX_VALUE) parkNanos = currentTime + keepAliveNanos;
                    long waitTime = parkNanos - currentTime;
                    if (waitTime <= 0) return;
                    nextTime = MathUtils.clampDelay(nextTime, waitTime);
                } else {
                    parkNanos = Long.MAX_VALUE;
                }
                // A zero delay loops again without parking.
                if (nextTime > 0) {
                    // Checked before each park so that a requested shutdown ends the loop instead
                    // of sleeping.
                    if (isShutdownRequested()) return;
                    DecoderHolder.getDecoder();
                    LockSupport.parkNanos(this, nextTime);
                }
            }
        } finally {
            // Cleared before finishShutdown so that a later getThread creates a fresh thread.
            INSTANCE._thread = null; // this thread is dead
            finishShutdown();
            DecoderHolder.getDecoder();
            // Work enqueued while this thread was exiting would otherwise sit unprocessed.
            if (!isQueueEmpty()) getThread(); // restart if there are remaining tasks in the queue
        }
    }

    public final synchronized void finishShutdown() {
        // Does nothing unless a shutdown was requested. Otherwise it acknowledges with status 3
        // and wakes waiters.
        if (isShutdownRequested()) {
            Dispatchers2.debugStatus = 3;
            super.resetAll();
            //noinspection NotifyWithoutCorrespondingWait
            notifyAll();
        }
    }

    @Override
    public void shutdown() {
        // Set before the base shutdown so that enqueue already rejects during it.
        Dispatchers2.debugStatus = 4;
        super.shutdown();
    }

}
