/*
 * Contract that maps an item and its list position to a non-negative index.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface Indexer<T> {
    @IntRange(from = 0)
    int index(int position, @NonNull T item);
}
