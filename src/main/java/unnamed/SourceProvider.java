package unnamed;

import io.reactivex.ObservableSource;

/**
 * Provides sources.
 */
public interface SourceProvider<T> {

    /**
     * Returns a source.
     */
    ObservableSource<T> source();
}
