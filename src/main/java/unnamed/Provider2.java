package unnamed;

/**
 * Provides instances of type {code <T>}.
 *
 */
public interface Provider2<T> {

    /**
     * Returns an instance of {code <T>}.
     */
    T get();

}
