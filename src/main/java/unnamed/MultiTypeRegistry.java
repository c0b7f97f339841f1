/*
 * Maps item classes to view binders and indexers, kept in three parallel lists where index i in
 * each list belongs to the same registration. register appends to all three lists, and the index
 * getters each read one of them. indexOf finds a class's position. contains deletes every exact
 * match from all three lists together, so the indexes stay aligned.
 */
package unnamed;

import me.drakeet.multitype.ItemViewBinder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeRegistry implements MultiTypeRegistry2 {

    // registered classes
    @NonNull
    public final List<Class<?>> itemClasses;

    // registered delegates
    @NonNull public final List<ItemViewBinder<?,?>> viewHolderFactories;
    @NonNull public final List<Indexer<?>> itemBinders;


    // default constructor
    public MultiTypeRegistry() {
        itemClasses = new ArrayList<Class<?>>();
        viewHolderFactories = new ArrayList<ItemViewBinder<?, ?>>();
        itemBinders = new ArrayList<Indexer<?>>();
    }

    // initial size constructor
    public MultiTypeRegistry(int initialSize) {
        // initialSize only sets each list's capacity; size still starts at 0.
        itemClasses = new ArrayList<Class<?>>(initialSize);
        viewHolderFactories = new ArrayList<ItemViewBinder<?, ?>>(initialSize);
        itemBinders = new ArrayList<Indexer<?>>(initialSize);
    }

    // return the number of registered classes
    @Override public int size() { return itemClasses.size(); }

    // returns the item class for a given index
    // should be between 0 and size()
    @Override @NonNull public Class<?> getItemClass (int index) { return itemClasses.get(index); }

    // 根据索引获取 ItemViewBinder
    @Override @NonNull public ItemViewBinder<?, ?> getItemBinder (int index) { return viewHolderFactories.get(index); }

    // 根据索引获取 Indexer
    @Override @NonNull public Indexer<?> getItemDelegate (int index) { return itemBinders.get(index); }

    // 注册对象
    @Override public <T> void register (
            @NonNull final Class<? extends T> clazz,
            @NonNull final ItemViewBinder<T, ?> binder,
            @NonNull final Indexer<T> delegate) {

        // Duplicates are not rejected: registering a class twice gives two entries, and indexOf
        // returns the earlier one.
        itemClasses.add(clazz);
        viewHolderFactories.add(binder);
        itemBinders.add(delegate);
    }

    @Override public int indexOf(@NonNull final Class<?> itemClass) {
        // An exact match wins first. Otherwise the result is the first registered class that is a
        // supertype of the argument, in registration order. With Object at 0 and String at 1,
        // String returns 1 by exact match and Integer returns 0 through Object.
        int index = itemClasses.indexOf(itemClass);
        if (index != -1) return index;

        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isAssignableFrom(itemClass)) {
                return i;
            }
        }

        return -1;
    }

    // 移除该类型的所有注册项，有移除时返回 true
    @Override public boolean contains(@NonNull final Class<?> type) {
        boolean r = false;
        while (true) {
            // Loops because a class may be registered more than once. Each pass removes the first
            // remaining match at the same index from all three lists.
            int index = itemClasses.indexOf(type);
            if (index == -1) break;
            r = true;
            itemClasses.remove(index);
            viewHolderFactories.remove(index);
            itemBinders.remove(index);
        }
        return r;
    }
}
