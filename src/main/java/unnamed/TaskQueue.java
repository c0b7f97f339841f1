package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import okhttp3.internal.concurrent.TaskRunner;
import kotlin.Unit;

/**
 * A queue of tasks.
 */
final public class TaskQueue {

    public final String name;
    public final TaskRunner taskRunner;
    public final List<Task> futureTasks;
    public boolean shutdown;
    public Task activeTask;
    public boolean cancelActiveTask;

    public TaskQueue(final TaskRunner taskRunner, final String name) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        Intrinsics.checkNotNullParameter(name, "name");
        this.taskRunner = taskRunner;
        this.name = name;
        this.futureTasks = new ArrayList<Task>();
    }

    public final void schedule(final Task task, final long delayNanos) {
        Intrinsics.checkNotNullParameter(task, "task");
        // All queue state is guarded by the shared taskRunner monitor, not by this queue's own
        // lock.
        synchronized (this.taskRunner) {
            if (!this.shutdown) {
                // The coordinator is woken only when the task became the new head, because only
                // then does the earliest wake time change.
                if (this.scheduleAndDecide(task, delayNanos, false)) {
                    this.taskRunner.kickCoordinator(this);
                }

                Unit unit = Unit.INSTANCE;
            } else {
                String message;
                // On a shutdown queue a non-cancelable task is rejected with an exception, while a
                // cancelable one is dropped with only a log line.
                if (!task.isCancelable()) {
                    if (TaskRunner.Companion.getLogger().isLoggable(Level.FINE)) {
                        message = "schedule failed (queue is shutdown)";
                        TaskLogger.log(task, this, message);
                    }

                    throw new RejectedExecutionException();
                }

                if (TaskRunner.Companion.getLogger().isLoggable(Level.FINE)) {
                    message = "schedule canceled (queue is shutdown)";
                    TaskLogger.log(task, this, message);
                }
            }

        }
    }

    /**
     * Bit 2 of mask means the caller omitted delayNanos, which then defaults to 0.
     */
    public static void schedule$default(final TaskQueue taskQueue, final Task task, long delayNanos, int mask, final Object marker) {
        if ((mask & 2) != 0) {
            delayNanos = 0L;
        }

        taskQueue.schedule(task, delayNanos);
    }


    /**
     * Cancels all cancelable tasks in the queue.
     * A task that is currently executing is not interrupted.
     */
    public final void cancelAll() {
        // Precondition, checked only when Util.assertionsEnabled: the caller must not hold this
        // queue's own monitor.
        if (Util.assertionsEnabled && Thread.holdsLock(this)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST NOT hold lock on " + this);
        } else {
            synchronized (this.taskRunner) {
                if (this.cancelAllAndDecide()) {
                    this.taskRunner.kickCoordinator(this);
                }

                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Both callers here hold the taskRunner lock. Returns true only if a future task was removed.
     * Flagging the active task alone returns false.
     */
    public final boolean cancelAllAndDecide() {
        boolean foundTasks = false;
        if (this.activeTask != null) {
            Task activeTask2 = this.activeTask;
            Intrinsics.checkNotNull(activeTask2);
            if (activeTask2.isCancelable()) {
                // The running task is not stopped here; the flag only records the cancel request.
                this.cancelActiveTask = true;
            }
        }

        // Walks backwards so that remove(i) never shifts an index still to be visited.
        int i = this.futureTasks.size() - 1;
        if (i >= 0) {
            while (true) {
                int i2 = i - 1;
                if (this.futureTasks.get(i).isCancelable()) {
                    Task task = this.futureTasks.get(i);
                    if (TaskRunner.Companion.getLogger().isLoggable(Level.FINE)) {
                        TaskLogger.log(task, this, "canceled");
                    }

                    this.futureTasks.remove(i);
                    foundTasks = true;
                }

                if (i2 < 0) {
                    break;
                }

                i = i2;
            }
        }

        return foundTasks;
    }

    /**
     * The task currently being executed.
     */
    public final Task getActiveTask() {
        return this.activeTask;
    }

    /**
     * True if the active task was canceled, but it hasn't finished yet.
     */
    public final boolean getCancelActiveTask() {
        return this.cancelActiveTask;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Task> getFutureTasks() {
        return this.futureTasks;
    }

    public final boolean isShutdown( ) {
        return this.shutdown;
    }

    public final TaskRunner getTaskRunner() {
        return this.taskRunner;
    }

    /**
     * Returns true when the task becomes the earliest in the queue, so the coordinator must be
     * woken. A task that is already queued can only be moved earlier.
     */
    public final boolean scheduleAndDecide(final Task task, final long delayNanos, final boolean recurrence) {
        Intrinsics.checkNotNullParameter(task, "task");
        task.initQueue(this);
        long now = this.taskRunner.getBackend().nanoTime();
        final long executeNanoTime = now + delayNanos;
        int existingIndex = this.futureTasks.indexOf(task);
        if (existingIndex != -1) {
            // The existing time is equal or earlier, so it is kept and nothing changes.
            if (task.getNextExecuteNanoTime() <= executeNanoTime) {
                if (TaskRunner.Companion.getLogger().isLoggable(Level.FINE)) {
                    TaskLogger.log(task, this, "already scheduled");
                }
                return false;
            }

            this.futureTasks.remove(existingIndex);
        }

        task.setNextExecuteNanoTime(executeNanoTime);
        StringBuilder message;
        String prefix;
        if (TaskRunner.Companion.getLogger().isLoggable(Level.FINE)) {
            message = new StringBuilder();
            if (recurrence) {
                prefix = "run again after";
            } else {
                prefix = "scheduled after";
            }

            message = message.append(prefix).append(' ');
            TaskLogger.log(task, this, message.append(TaskLogger.formatDuration(executeNanoTime - now)).toString());
        }

        // futureTasks stays sorted by due time. The task goes before the first task due strictly
        // later, so equal times keep FIFO order. For example, with tasks due at +10 and +20 ms, a
        // 20 ms delay inserts at index 2.
        Iterator<Task> iterator = this.futureTasks.iterator();
        int insertAt = 0;

        boolean result;
        while(true) {
            if (iterator.hasNext()) {
                Task otherTask = iterator.next();
                // Times are compared as offsets from now, which keeps the order right even if
                // nanoTime wraps around.
                long delay = otherTask.getNextExecuteNanoTime() - now;
                result = delay > delayNanos;
                if (!result) {
                    ++insertAt;
                    continue;
                }
            } else {
                // No later task exists, so the task is appended at the end.
                insertAt = -1;
            }

            if (insertAt == -1) {
                insertAt = this.futureTasks.size();
            }

            this.futureTasks.add(insertAt, task);
            result = insertAt == 0;
            return result;
        }
    }

    public final void setActiveTask(final Task task) {
        this.activeTask = task;
    }

    public final void shutdownQueue() {
        if (Util.assertionsEnabled && Thread.holdsLock(this)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST NOT hold lock on " + this);
        } else {
            synchronized (this.taskRunner) {
                // The flag is set before canceling so that any later schedule call is refused.
                this.shutdown = true;
                if (this.cancelAllAndDecide()) {
                    this.taskRunner.kickCoordinator(this);
                }

                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void setCancelActiveTask(final boolean cancelActiveTask) {
        this.cancelActiveTask = cancelActiveTask;
    }

    /**
     * Returns this queue's name.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
