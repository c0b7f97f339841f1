/*
 * Presents a HybridSortedMap's key/value pairs as a mutable Set whose size, clearing, adding and
 * removal all act on that map. An entry counts as present only when the map's value for its key
 * equals the entry's value, null-safely. So add returns false for an entry already present, and
 * remove returns false, leaving the map alone, when the values differ.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet extends AbstractSet {
    public EntrySet(final HybridSortedMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object v = this.map.get(entry.getKey());
        Object v2 = entry.getValue();
        return v == v2 || (v != null && v.equals(v2));
    }

    @Override
    public Iterator iterator() {
        return new com.google.android.gms.internal.clearcut.EntryIterator(this.map, null);
    }

    @Override
    public boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        // The key must be Comparable, or this cast throws.
        this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    public final HybridSortedMap map;
}
