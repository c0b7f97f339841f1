/*
 * Task whose getResult returns the completed result of AbstractTask, cast unchecked to T. Its
 * constructor always passes true as the middle argument.
 */
package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;

public class ManagedValue<T>
        extends AbstractTask<T>
        implements ResultHolder<T> {

    public ManagedValue(TaskContext element, boolean field) {
        super(element, true, field);
    }

    @Override
    public T getResult() {
        return (T) getCompletedResult();
    }
}
