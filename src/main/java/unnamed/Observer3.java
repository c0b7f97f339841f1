package unnamed;

/**
 * Receives items, an error or a completion signal from a source.
 *
 * @param <T> the emitted value type
 */
public interface Observer3<T> {
    /**
     * Receives the next item.
     * @param t the current item
     */
    void onNext(T t);

    /**
     * Receives the error that ended the sequence.
     * @param t the throwable error instance
     */
    void onError(Throwable t);

    /**
     * Called when the sequence has completed.
     */
    void onComplete();
}
