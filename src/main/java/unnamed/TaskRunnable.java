/*
 * Runs one startup task on the current thread and records its timing. The dispatcher's start hook
 * fires first; the task then waits for its dependencies and executes between two timestamps. It
 * then releases its dependents, fires the finish hook with the same TaskState and is finally
 * marked finished. Because startTime is taken after the wait, duration counts only execution.
 */
package unnamed;

import android.os.Process;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

    public final BaseTask startTask;
    public final StartupTaskManager startDispatcher;

    public TaskRunnable(BaseTask startTask, StartupTaskManager startDispatcher) {
        Intrinsics.checkNotNullParameter(startTask, "startTask");
        Intrinsics.checkNotNullParameter(startDispatcher, "startDispatcher");
        this.startTask = startTask;
        this.startDispatcher = startDispatcher;
    }

    @Override
    public void run() {
        // Mask 14 sets bits 2, 4 and 8, so only the alias is kept and all three times start at 0;
        // the start hook therefore sees zeros.
        TaskState state = new TaskState(startTask.getAliasName(), 0L, 0L, 0L, 14, (DefaultConstructorMarker) null);
        Function1<TaskState, Unit> onStart = startDispatcher.getOnStart();
        if (onStart != null) {
            onStart.invoke(state);
        }
        // Tasks flagged for the main thread leave the calling thread's priority unchanged.
        if (!startTask.callOnMainThread()) {
            Process.setThreadPriority(startTask.getThreadPriority());
        }
        startTask.waitForDependencies();
        state.setStartTime(System.currentTimeMillis());
        startTask.execute();
        state.setEndTime(System.currentTimeMillis());
        // For example, a start of 1000 and an end of 1250 give a duration of 250 milliseconds.
        state.setDuration(state.getEndTime() - state.getStartTime());
        // Dependents are notified only after execute returns.
        startDispatcher.notifyDependents(startTask);
        Function1<TaskState, Unit> onEnd = startDispatcher.getOnFinish();
        if (onEnd != null) {
            onEnd.invoke(state);
        }
        startDispatcher.finishTask(startTask);
    }

    /**
     * Mutable timing record shared by both dispatcher hooks for one run.
     */
    public static final class TaskState {

        public String aliasName;
        public long startTime;
        public long endTime;
        public long duration;

        public TaskState(String aliasName, long startTime, long endTime, long duration) {
            Intrinsics.checkNotNullParameter(aliasName, "aliasName");
            this.aliasName = aliasName;
            this.startTime = startTime;
            this.endTime = endTime;
            this.duration = duration;
        }

        public final String getAliasName() {
            return this.aliasName;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final long getDuration() {
            return this.duration;
        }

        public final void setStartTime(long value) {
            this.startTime = value;
        }

        public final void setEndTime(long value) {
            this.endTime = value;
        }

        public final void setDuration(long value) {
            this.duration = value;
        }

        /**
         * Each set mask bit replaces the matching argument with its default: bit 1 the alias with
         * an empty string, and bits 2, 4 and 8 the times with 0.
         */
        public TaskState(String aliasName, long startTime, long endTime, long duration, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : aliasName, (mask & 2) != 0 ? 0 : startTime, (mask & 4) != 0 ? 0 : endTime, (mask & 8) != 0 ? 0 : duration);
        }

        public TaskState() {
            // Mask 15 replaces every argument, so the null alias becomes an empty string before
            // the not-null check runs.
            this((String) null, 0, 0, 0, 15, (DefaultConstructorMarker) null);
        }
    }
}
