/*
 * Contract for a registry that stores an ItemViewBinder and an Indexer for each item class,
 * registering both in one call.
 */
package unnamed;

import me.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public interface MultiTypeRegistry2 {
    boolean contains(@NonNull Class<?> itemClass);

    @NonNull
    ItemViewBinder<?, ?> getItemBinder(int index);

    @NonNull
    Indexer<?> getItemDelegate(int index);

    @NonNull
    Class<?> getItemClass(int index);

    /**
     * Gives the position that the index-based getters take.
     */
    int indexOf(@NonNull Class<?> cls);

    <T> void register(@NonNull Class<? extends T> itemClass, @NonNull ItemViewBinder<T, ?> itemBinder, @NonNull Indexer<T> indexer);

    int size();
}
