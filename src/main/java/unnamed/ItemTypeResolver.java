/*
 * Picks the binder class that renders the item at a given position.
 */
package unnamed;

import me.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

public interface ItemTypeResolver<T> {
    @NonNull
    Class<? extends ItemViewBinder<T, ?>> index(int i, @NonNull T t);
}
