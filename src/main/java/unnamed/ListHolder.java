/*
 * PagedResult that returns the three values fixed at construction. The field named ascending
 * stores the loading flag and the field named distinct stores the has-more flag.
 */
package unnamed;

import java.util.List;

public final class ListHolder<T> implements PagedResult<T> {
    public final boolean ascending;

    public final List<T> items;

    public final boolean distinct;

    public ListHolder(boolean isLoading, List<? extends T> list, boolean hasMore) {
        this.ascending = isLoading;
        // The unchecked cast only retypes List<? extends T> as List<T>, so the caller's list is
        // stored as given.
        this.items = (List) list;
        this.distinct = hasMore;
    }

    @Override
    public boolean isLoading() {
        return this.ascending;
    }

    @Override
    public List<T> getItems() {
        return this.items;
    }

    @Override
    public boolean hasMore() {
        return this.distinct;
    }
}
