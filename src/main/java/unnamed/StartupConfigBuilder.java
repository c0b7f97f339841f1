/*
 * Holds four callbacks: two no-argument actions and two listeners that take a TaskState. Only the
 * secondary pair has setters, which onTask and onComplete call. The getOn* accessors map
 * getOnAllDone and getOnFinish to the secondary pair, and getOnMainStart and getOnStart to the
 * primary pair. The primary pair can only be assigned through its public fields, and each callback
 * stays null until it is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StartupConfigBuilder {
    public Function0<Unit> primaryAction;

    public Function0<Unit> secondaryAction;

    public Function1<? super TaskRunnable.TaskState, Unit> primaryListener;

    public Function1<? super TaskRunnable.TaskState, Unit> secondaryListener;

    public final void setSecondaryAction(Function0<Unit> method) {
        this.secondaryAction = method;
    }

    public final Function0<Unit> getSecondaryAction() {
        return this.secondaryAction;
    }

    public final Function0<Unit> getPrimaryAction() {
        return this.primaryAction;
    }

    public final Function1<TaskRunnable.TaskState, Unit> getSecondaryListener() {
        // The cast from the wildcard type is unchecked; callers pass only TaskState values, which
        // any listener stored here accepts.
        return (Function1<TaskRunnable.TaskState, Unit>) this.secondaryListener;
    }

    public final void setSecondaryListener(Function1<? super TaskRunnable.TaskState, Unit> method) {
        this.secondaryListener = method;
    }

    public final Function1<TaskRunnable.TaskState, Unit> getPrimaryListener() {
        return (Function1<TaskRunnable.TaskState, Unit>) this.primaryListener;
    }

    /**
     * Listener told of each task as it finishes (manager's onFinish).
     */
    public final void onTask(Function1<? super TaskRunnable.TaskState, Unit> method) {
        setSecondaryListener(method);
    }

    /**
     * Action run once every thread task has finished (manager's onAllDone).
     */
    public final void onComplete(Function0<Unit> method) {
        setSecondaryAction(method);
    }

    public final Function0<Unit> getOnMainStart() {
        return getPrimaryAction();
    }

    public final Function0<Unit> getOnAllDone() {
        return getSecondaryAction();
    }

    public final Function1<TaskRunnable.TaskState, Unit> getOnFinish() {
        return getSecondaryListener();
    }

    public final Function1<TaskRunnable.TaskState, Unit> getOnStart() {
        return getPrimaryListener();
    }
}
