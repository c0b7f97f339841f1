package unnamed;

/**
 * A task whose count is fixed when it is constructed. start does nothing.
 */
public final class ConstantIntValue implements CountedTask {

    public final int value;

    public ConstantIntValue(int value) {
        this.value = value;
    }

    @Override
    public int count() {
        return value;
    }

    @Override
    public void start() {
    }
}
