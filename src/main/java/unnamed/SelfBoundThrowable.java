package unnamed;

/**
 * Exposes a throwable that is typed as its own implementation.
 */
public interface SelfBoundThrowable<T extends Throwable & SelfBoundThrowable<T>> {
    /**
     * Returns the throwable typed as T, so callers need no cast.
     */
    T getThrowable();
}
