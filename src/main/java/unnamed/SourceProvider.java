package unnamed;

/**
 * Provides sources.
 */
public interface SourceProvider<T> {

    /**
     * Returns a source.
     */
    Source2<T> source();
}
