/*
 * Adapts a TaskSource into a Task3: execute fetches the source's callback through
 * TaskSource.getCallback and calls its handle method.
 */
package unnamed;

public final class CallbackAdapter implements Task3 {

    public final TaskSource manager;

    public CallbackAdapter(TaskSource manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        TaskSource manager;
        manager = this.manager;
        TaskCallback taskCallback = TaskSource.getCallback(manager);
        taskCallback.handle();
    }
}
