/*
 * Abstract list node for dispatch tasks; onDispose does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class DispatchTask2 extends ListNode {

    public abstract DispatchResult prepareDispatch(ListNode.PendingOp owner);

    public abstract void dispatchResume(TaskState<?> taskContext);

    public abstract Object takeResult();

    public void onDispose() {

    }

    public abstract void reset();
}
