package unnamed;

/**
 * Holds optional actions and listeners; any field may be null, and the getters return them exactly
 * as set.
 */
public final class StartupConfigBuilder {
    public ResultProducer<UnitValue> primaryAction;

    public ResultProducer<UnitValue> secondaryAction;

    public UnaryAction<? super StartupTask.TaskState, UnitValue> primaryListener;

    public UnaryAction<? super StartupTask.TaskState, UnitValue> secondaryListener;

    public final void setSecondaryAction(ResultProducer<UnitValue> method) {
        this.secondaryAction = method;
    }

    public final ResultProducer<UnitValue> getSecondaryAction() {
        return this.secondaryAction;
    }

    public final ResultProducer<UnitValue> getPrimaryAction() {
        return this.primaryAction;
    }

    /**
     * Unchecked narrowing from "? super TaskState" is sound here, since callers can only pass
     * TaskState values into it.
     */
    public final UnaryAction<StartupTask.TaskState, UnitValue> getSecondaryListener() {
        return (UnaryAction<StartupTask.TaskState, UnitValue>) this.secondaryListener;
    }

    public final void setSecondaryListener(UnaryAction<? super StartupTask.TaskState, UnitValue> method) {
        this.secondaryListener = method;
    }

    public final UnaryAction<StartupTask.TaskState, UnitValue> getPrimaryListener() {
        return (UnaryAction<StartupTask.TaskState, UnitValue>) this.primaryListener;
    }
}
