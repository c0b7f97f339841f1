package unnamed;

/**
 * Receives the outcome of an operation wrapped in a ResultValue.
 */
public interface ResultCallback2<T> {
    void onResult(ResultValue<T> result);
}
