package unnamed;

import kotlinx.coroutines.scheduling.TaskContext;

/**
 * A task context whose mode is fixed when it is constructed. afterTask does nothing.
 */
public final class ConstantIntValue implements TaskContext {

    public final int value;

    public ConstantIntValue(int value) {
        this.value = value;
    }

    @Override
    public int getTaskMode() {
        return value;
    }

    @Override
    public void afterTask() {
    }
}
