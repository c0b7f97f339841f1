package unnamed;

public abstract class SafeWrapperBase<T> extends Observable3<T> implements Observer5<T> {
    /**
     * Returns this when it is already a SafeSequence, so wrapping never nests.
     */
    public final SafeWrapperBase<T> asSafe() {
        return this instanceof SafeSequence ? this : new SafeSequence<>(this);
    }
}
