/*
 * Abstract Set of a map's entries whose size, emptiness and clearing all delegate to the map
 * returned by map(). Subclasses supply map() and contains. removeAll and retainAll first try the
 * ordinary bulk paths and, if those throw UnsupportedOperationException, fall back to SetHelper or
 * to retaining keys on the map.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class EntrySetView2<K, V> extends BaseSet<Map.Entry<K, V>> {
  public abstract Map<K, V> map();

  @Override
  public final void clear() {
    map().clear();
  }

  @Override
  public abstract boolean contains(Object o);

  @Override
  public final boolean isEmpty() {
    return map().isEmpty();
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    // A null collection fails here before either path runs.
    Objects.requireNonNull(collection);
    try {
        return SetHelper.removeAllFromCollection(this, collection);
    } catch (UnsupportedOperationException e) {
        // The fallback walks the argument's iterator when the first strategy is unsupported.
        return SetHelper.removeAllFromIterator(this, collection.iterator());
    }
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    Objects.requireNonNull(collection);
    try {
        return super.retainAll(collection);
    } catch (UnsupportedOperationException e) {
        // if the iterators don't support remove
        int capacity = collection.size();
        // Sizes the key set for the expected count: below 3 it adds one, e.g. 2 gives 3; otherwise
        // size/0.75+1, e.g. 12 gives 17, and large inputs get Integer.MAX_VALUE.
        if (capacity < 3) {
            if (capacity < 0) {
                throw new IllegalArgumentException("expectedSize cannot be negative but was: " + capacity);
            }
            capacity++;
        } else {
            capacity = capacity < 1073741824 ? (int) (capacity / 0.75F + 1.0F) : Integer.MAX_VALUE;
        }
        Set<Object> set = new HashSet<>(capacity);
        for (Object o : collection) {
            // The cast to Map.Entry relies on contains accepting only entry objects; only accepted
            // entries add their key.
            if (contains(o)) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                set.add(entry.getKey());
            }
        }
        // Retains keys through the key view reached via the map's OooO0oo field, which requires
        // map() to be an OooOo00 instance, otherwise ClassCastException.
        return ((com.google.android.gms.internal.mlkit_vision_barcode.OooOo00) map()).OooO0oo.OooO00o()
                .retainAll(set);
    }
  }

  @Override
  public final int size() {
    return map().size();
  }
}
