package unnamed;

import androidx.annotation.NonNull;

/**
 * Indexer that always reports index 0.
 */
public final class ZeroIndexer<T> implements Indexer<T> {
    @Override
    public int index(int trackGroupIndex, @NonNull T content) {
        // Ignores both arguments, so every content maps to the same index.
        return 0;
    }
}
