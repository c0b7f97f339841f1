package unnamed;

/**
 * Immutable holder whose single field is fixed at construction; a null wrapper is accepted as is.
 */
public final class ValueHolder2 {
    public final ValueWrapper value;
    public ValueHolder2(ValueWrapper valueWrapper) {
        this.value = valueWrapper;
    }
}
