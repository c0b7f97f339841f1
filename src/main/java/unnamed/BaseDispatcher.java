/*
 * Base coroutine dispatcher that keeps a lazily created task queue and a packed use counter. Tasks
 * are appended with addLast and run one at a time by processNextTask on the caller's thread.
 * Callers pair incrementUseCount with decrementUseCount. When the count falls to zero after any
 * false-flag increment, the shutdown hook runs. getNextTime and getNextTimeAfterTask report 0 when
 * work is ready and Long.MAX_VALUE when none is.
 */
package unnamed;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BaseDispatcher extends CoroutineDispatcher {
    /**
     * Packs two counts: each true-flag hold adds 2^32 and each false-flag hold adds 1. For
     * example, three false holds plus one true hold give 4294967299.
     */
    public long useCount;
    /**
     * Set by any false-flag increment and never cleared here; it decides whether reaching zero
     * calls shutdown.
     */
    public boolean shutdownPending;
    public ArrayQueue<Task4<?>> taskQueue;

    /**
     * Default-argument bridge: bit 0 of the mask means the flag was omitted, so it becomes false.
     * A non-null last argument makes it throw instead of delegating.
     */
    public static void decrementUseCount$default(BaseDispatcher unlimited, boolean isDaemon, int defaultLimit, Object parallelismPropagation) {
        if (parallelismPropagation != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decrementUseCount");
        }
        if ((defaultLimit & 1) != 0) {
            isDaemon = false;
        }
        unlimited.decrementUseCount(isDaemon);
    }

    /**
     * Same mask rule as the decrement bridge, applied to incrementUseCount.
     */
    public static void incrementUseCount$default(BaseDispatcher unlimited, boolean Unlimited, int mask, Object corePoolSize) {
        if (corePoolSize != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
        }
        if ((mask & 1) != 0) {
            Unlimited = false;
        }
        unlimited.incrementUseCount(Unlimited);
    }

    public final void decrementUseCount(boolean unlimited) {
        // Example: after one true and one false increment useCount is 4294967297.
        // decrementUseCount(true) leaves 1 and returns early, and a later decrementUseCount(false)
        // leaves 0.
        long remaining = this.useCount - useCountDelta(unlimited);
        this.useCount = remaining;
        if (remaining > 0) {
            return;
        }
        // With assertions on, a negative count here, from more decrements than increments, throws
        // AssertionError.
        if (CoroutineDebugFlags.getAssertionsEnabled() && !(this.useCount == 0)) {
            throw new AssertionError();
        }
        if (this.shutdownPending) {
            shutdown();
        }
    }

    public final void enqueue(Task4<?> task) {
        // The queue is allocated on first enqueue, so a dispatcher that never queues a task never
        // creates one.
        ArrayQueue unlimited = this.taskQueue;
        if (unlimited == null) {
            unlimited = new ArrayQueue();
            this.taskQueue = unlimited;
        }
        unlimited.addLast(task);
    }

    public boolean getIsUnconfined() {
        return false;
    }

    public long getNextTime() {
        ArrayQueue unlimited = this.taskQueue;
        if (unlimited == null) {
            return Long.MAX_VALUE;
        }
        // 0 means a queued task can run now; no delayed tasks are tracked, so the only other
        // answer is Long.MAX_VALUE.
        return !unlimited.isEmpty() ? 0L : Long.MAX_VALUE;
    }

    public final void incrementUseCount(boolean unlimited) {
        this.useCount += useCountDelta(unlimited);
        if (!unlimited) {
            this.shutdownPending = true;
        }
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // Only validates the argument; every accepted parallelism returns this same dispatcher.
        Preconditions2.checkParallelism(parallelism);
        return this;
    }

    public final boolean getIsUseCountReached() {
        // True while at least one true-flag hold is outstanding, or after 2^32 false-flag holds
        // carry into the upper half.
        return this.useCount >= useCountDelta(true);
    }

    public final boolean isQueueEmpty() {
        ArrayQueue unlimited = this.taskQueue;
        return unlimited != null ? unlimited.isEmpty() : true;
    }

    /**
     * Runs at most one task, synchronously; false when there is no queue or removeFirst yields
     * null.
     */
    public final boolean processNextTask() {
        ArrayQueue unlimited = this.taskQueue;
        if (unlimited == null) {
            return false;
        }
        Task4 task = (Task4) unlimited.removeFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public long getNextTimeAfterTask() {
        // Runs a task before answering, so a caller can loop until it gets Long.MAX_VALUE.
        return !processNextTask() ? Long.MAX_VALUE : 0L;
    }

    /**
     * Empty here; decrementUseCount calls it once the count reaches zero with shutdownPending set.
     */
    public void shutdown() {
    }

    // Unlimited uses count in the upper 32 bits, limited ones in the lower bits
    public final long useCountDelta(boolean isDaemon) {
        // 4294967296 is 1L << 32.
        return isDaemon ? 4294967296L : 1L;
    }
}
