/*
 * Each change to the list is reported to ListChangeRegistry listeners as a ranged event: inserted,
 * removed, changed, or a whole-list data change. Overrides call the ArrayList method first and
 * notify afterwards, so listeners see the new contents. The observers field is transient and is
 * therefore null after deserialization; each notify method skips a null registry, and addListener
 * recreates it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that notifies its registered listeners when content is added, removed or changed.
 */

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    public transient ListChangeRegistry observers = new ListChangeRegistry();

    public T removeAtNotify(int i) {
        T remove = super.remove(i);
        notifyItemsRemoved(i, 1);
        return remove;
    }

    public void addAllNotify(Collection<? extends T> collection, Boolean replaceAll) {
        // replaceAll is unboxed, so it must not be null. When it is true or the list is empty,
        // everything is replaced under one data-changed event; otherwise items are appended with
        // an insert event.
        if (replaceAll || isEmpty()) {
            replaceAllItems(collection);
        } else {
            addAll(collection);
        }
    }

    public void addListener(Listener listener) {
        if (observers == null) {
            observers = new ListChangeRegistry();
        }

        observers.add(listener);
    }

    public final void notifyItemsInserted(int start, int count) {
        ListChangeRegistry callbackList = observers;
        if (callbackList != null) {
            callbackList.notifyItemsInserted(this, start, count);
        }
    }

    public final void notifyItemsRemoved(int start, int count) {
        ListChangeRegistry callbackList = observers;
        if (callbackList != null) {
            callbackList.notifyItemsRemoved(this, start, count);
        }
    }

    public void notifyItemsChanged(int start, int count) {
        ListChangeRegistry callbackList = observers;
        if (callbackList != null) {
            callbackList.notifyItemsChanged(this, start, count);
        }
    }

    public final void notifyDataChanged() {
        ListChangeRegistry callbackList = observers;
        if (callbackList != null) {
            callbackList.notifyDataChanged(this);
        }
    }

    public void removeListener(Listener listener) {
        ListChangeRegistry callbackList = observers;
        if (callbackList != null) {
            callbackList.remove(listener);
        }
    }

    public boolean replaceAllItems(final Collection<? extends T> newItems) {
        // super.clear skips the removal event, so one data-changed event covers both the removed
        // and the added items.
        final boolean hadItems = !isEmpty();
        super.clear();
        boolean result = super.addAll(newItems);
        // An event is sent only if items were removed or added; replacing an empty list with an
        // empty collection sends nothing.
        if (result || hadItems) {
            notifyDataChanged();
        }
        return result;
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        // The new item is last, so adding to a list of 3 reports an insert at index 3 with count
        // 1.
        notifyItemsInserted(size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        final int last = size();
        final boolean changed = super.addAll(elements);
        if (changed) {
            // Count is the growth in size: a list of 2 given 3 elements reports an insert at 2
            // with count 3.
            notifyItemsInserted(last, size() - last);
        }
        return changed;
    }

    @Override
    public void clear() {
        final int last = size();
        super.clear();
        // Clearing an already empty list sends no event.
        if (last != 0) {
            notifyItemsRemoved(0, last);
        }
    }

    @Override
    public T remove(int index) {
        final T result = super.remove(index);
        notifyItemsRemoved(index, 1);
        return result;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // removeRange(2, 5) reports a removal at index 2 with count 3.
        notifyItemsRemoved(fromIndex, toIndex - fromIndex);
    }

    @Override
    public T set(int index, T element) {
        final T result = super.set(index, element);
        notifyItemsChanged(index, 1);
        return result;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        notifyItemsInserted(index, 1);
    }

    @Override
    public boolean remove(Object o) {
        final int i = indexOf(o);
        if (i >= 0) {
            // Going through remove(int) sends exactly one removal event, and only for the first
            // match.
            remove(i);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        final boolean changed = super.addAll(index, elements);
        if (changed) {
            // Once super reports a change, the whole collection was inserted at index, so
            // elements.size() is the count.
            notifyItemsInserted(index, elements.size());
        }
        return changed;
    }
}
