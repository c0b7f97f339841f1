package unnamed;

/**
 * A function that computes and returns a value of type [R].
 */
public interface ResultProducer<R> extends BaseFunction<R> {
    /**
     * Computes the result.
     */
    R invoke();
}
