/*
 * Sorted map that keeps the up to maxSize smallest keys in an ordered list searched by binary
 * search. It spills larger keys into a TreeMap that is created on first need. putEntry and
 * removeAtIndex move entries between the two stores, so every list key stays below every overflow
 * key. get, containsKey and remove look in the list first and then in the overflow. makeImmutable
 * freezes the map, after which each mutator fails through checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class HybridSortedMap<K extends Comparable<K>, V> extends AbstractMap {
    public final int maxSize;
    /**
     * Starts as the shared empty list, which cannot be modified, so putEntry replaces it with an
     * ArrayList on the first insertion.
     */
    public List<MapEntry> arrayEntries;
    public Map<K, V> overflowMap;
    /**
     * Descending view of the same TreeMap as overflowMap, so it reflects overflow changes without
     * any copying.
     */
    public Map<K, V> overflowDescendingView;
    public boolean immutable;

    /**
     * Entry-set views are built lazily by entrySet and getReverseEntrySet and reused on later
     * calls.
     */
    public volatile EntrySet entrySetCache;
    public volatile ReverseEntrySet reverseEntrySetCache;

    public HybridSortedMap(int maxSize) {
        this.maxSize = maxSize;
        this.arrayEntries = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.overflowDescendingView = Collections.emptyMap();
    }

    /**
     * The marker argument is ignored, and this constructor only delegates to the capacity
     * constructor.
     */
    public HybridSortedMap(int maxSize, ImmutableFieldSet marker) {
        this(maxSize);
    }

    // Static accessors to the map's internals
    public static List arrayEntriesOf(HybridSortedMap map) {
        return map.arrayEntries;
    }

    public static Object removeArrayEntryAt(HybridSortedMap map, int index) {
        return map.removeAtIndex(index);
    }

    public static <FieldDescriptorType extends ProtoFieldDescriptor<FieldDescriptorType>> HybridSortedMap<FieldDescriptorType, Object> create(int maxSize) {
        // The declared return type requires ImmutableFieldSet to extend this class.
        return new ImmutableFieldSet(maxSize);
    }

    public static void checkMutableOf(HybridSortedMap map) {
        map.checkMutable();
    }

    public static Map overflowMapOf(HybridSortedMap map) {
        return map.overflowMap;
    }

    public static Map overflowDescendingViewOf(HybridSortedMap map) {
        return map.overflowDescendingView;
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    /**
     * Returns the list index of key, or -(insertionPoint + 1) when the key is absent, so any miss
     * is negative. Example with keys [10, 20, 30] and key 15: the key loses against 30, then the
     * search goes left at mid 1 (20) and right at mid 0 (10). It ends with lowerBound 1 and
     * returns -2.
     */
    public final int indexOfKey(final K key) {
        // Quick return if the key is larger than the biggest key in the array
        int lowerBound = 0;
        int upperBound = this.arrayEntries.size() - 1;
        if (upperBound >= 0) {
            int cmp = key.compareTo((K) this.arrayEntries.get(upperBound).getKey());
            if (cmp > 0) {
                // Example: keys [10, 20, 30] with key 40 give -(2 + 2) = -4, which decodes to
                // insertion point 3 without running the binary search.
                return -(upperBound + 2);  // Insert at the end
            } else if (cmp == 0) {
                return upperBound;
            }
        }

        // Binary search
        while (lowerBound <= upperBound) {
            int mid = (lowerBound + upperBound) / 2;
            int cmp = key.compareTo((K) this.arrayEntries.get(mid).getKey());

            if (cmp < 0) {
                upperBound = mid - 1;
            } else if (cmp > 0) {
                lowerBound = mid + 1;
            } else {
                return mid;  // Exact match
            }
        }
        return -(lowerBound + 1);  // Not found, encoded insertion point
    }


    /**
     * Replaces the value in place when the key is in the list and otherwise inserts the key in
     * sorted order. It returns the previous value, or null for a new list key.
     */
    public final V putEntry(K k, V v) {
        checkMutable();
        int index = indexOfKey(k);
        if (index >= 0) {
            V origValue = (V) this.arrayEntries.get(index).setValue(v);
            return origValue;
        }

        checkMutable();

        if (this.arrayEntries.isEmpty() && this.arrayEntries instanceof ArrayList == false) {
            // Pre-sized to maxSize because the list never holds more entries than that.
            this.arrayEntries = new ArrayList<>(this.maxSize);
        }

        index = -(index + 1);
        // A key that lands here is larger than every list key, and the list is full. With maxSize
        // 2 and list [10, 20], key 25 goes straight to overflow. A key already in overflow also
        // arrives here, so its value is replaced there.
        if (index >= this.maxSize) {
            // The insertion point lies beyond the array's capacity, so the entry goes to the overflow map.
            return getSortedOverflow().put(k, v);
        }

        // Example with maxSize 2 and list [10, 20]: key 15 has insertion point 1, so 20 moves to
        // overflow and the list becomes [10, 15].
        if (this.arrayEntries.size() == this.maxSize) {
            // The arrayEntries are full and we have to push an entry to overflow. Pick the last existing
            // entry. This may change the array index of the new entry we are about to add.
            final MapEntry lastEntryInArray = this.arrayEntries.remove(this.maxSize - 1);
            getSortedOverflow().put((K) lastEntryInArray.getKey(),
                    (V) lastEntryInArray.getValue());
        }

        // The insertion point is below maxSize and the removed entry was last, so the index is
        // still correct after the removal.
        this.arrayEntries.add(index, new MapEntry(this, k, v));
        return null;
    }

    public final Map.Entry<K, V> getEntry(int index) {
        return this.arrayEntries.get(index);
    }

    /**
     * After removing a list entry, the list is refilled with the smallest overflow key. That key
     * is appended at the end, because it exceeds every remaining list key. This keeps the list
     * full while overflow holds entries.
     */
    public final V removeAtIndex(final int index) {
        checkMutable();
        V removed = (V) this.arrayEntries.remove(index).getValue();
        if (!this.overflowMap.isEmpty()) {
            // Move the smallest overflow entry into the array
            Iterator<Map.Entry<K, V>> it = getSortedOverflow().entrySet().iterator();
            this.arrayEntries.add(new MapEntry(this, it.next()));
            it.remove();
        }
        return removed;
    }

    public final Iterable<Map.Entry<K, V>> overflowEntries() {
        // Returns a shared empty iterable when nothing has overflowed.
        return this.overflowMap.isEmpty() ? EmptyIterables.<Map.Entry<K, V>>emptyEntries()
                : this.overflowMap.entrySet();
    }

    public final int arraySize() {
        return this.arrayEntries.size();
    }

    public final Set<Map.Entry<K, V>> getReverseEntrySet() {
        if (this.reverseEntrySetCache == null) {
            this.reverseEntrySetCache = new ReverseEntrySet(this, null);
        }
        return this.reverseEntrySetCache;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Wraps both overflow maps as read-only and sets the flag. Calling it again does nothing.
     */
    public void makeImmutable() {
        if (!this.immutable) {
            this.overflowMap = this.overflowMap.isEmpty() ? Collections.<K, V>emptyMap()
                    : Collections.unmodifiableMap(this.overflowMap);
            this.overflowDescendingView = this.overflowDescendingView.isEmpty() ? Collections.<K, V>emptyMap()
                    : Collections.unmodifiableMap(this.overflowDescendingView);
            this.immutable = true;
        }
    }

    /**
     * Replaces the shared empty map with a TreeMap on first use, so the overflow keeps its keys
     * ordered and its first entry is the smallest. This method calls checkMutable, so it also
     * fails on a frozen map.
     */
    public final SortedMap<K, V> getSortedOverflow() {
        checkMutable();
        if (this.overflowMap.isEmpty() && this.overflowMap instanceof TreeMap == false) {
            TreeMap<K, V> treeMap = new TreeMap<K, V>();
            this.overflowMap = treeMap;
            this.overflowDescendingView = treeMap.descendingMap();
        }
        return (SortedMap<K, V>) this.overflowMap;
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.arrayEntries.isEmpty()) {
            this.arrayEntries.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public boolean containsKey(Object o) {
        // A key that is not Comparable fails this cast with ClassCastException. get and remove
        // behave the same way.
        final Comparable<K> comparableKey = (Comparable<K>) o;
        return indexOfKey((K) comparableKey) >= 0 || this.overflowMap.containsKey(comparableKey);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySet(this, null);
        }
        return this.entrySetCache;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HybridSortedMap)) {
            return super.equals(obj);
        }

        final HybridSortedMap<?, ?> other = (HybridSortedMap) obj;
        final int size = size();
        if (size != other.size()) {
            return false;
        }

        final int arraySize = arraySize();
        if (arraySize != other.arraySize()) {
            // When the split points differ, comparing index by index says nothing, so the full
            // entry sets are compared instead.
            return entrySet().equals(other.entrySet());
        }

        for (int i = 0; i < arraySize; i++) {
            if (!getEntry(i).equals(other.getEntry(i))) {
                return false;
            }
        }

        // The sizes already match, so overflow holds entries only when arraySize differs from
        // size.
        if (arraySize != size) {
            return this.overflowMap.equals(other.overflowMap);
        }

        return true;
    }

    @Override
    public V get(Object o) {
        final Comparable<K> comparableKey = (Comparable<K>) o;
        final int index = indexOfKey((K) comparableKey);
        if (index >= 0) {
            return (V) this.arrayEntries.get(index).getValue();
        }
        return this.overflowMap.get(comparableKey);
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0, n = arraySize(); i < n; i++) {
            h += getEntry(i).hashCode();
        }
        // Summing entry hashes follows the Map.hashCode rule, so equal maps hash alike however
        // their entries are split.
        return this.overflowMap.size() > 0 ? h + this.overflowMap.hashCode() : h;
    }

    @Override
    public Object put(Object key, Object value) {
        return putEntry((K) (Comparable) key, (V) value);
    }

    @Override
    public V remove(Object o) {
        // Checks mutability first, so a frozen map throws even for keys it does not contain.
        checkMutable();
        final Comparable<K> comparableKey = (Comparable<K>) o;
        final int index = indexOfKey((K) comparableKey);
        if (index >= 0) {
            return removeAtIndex(index);
        }
        // An empty overflow means the key is absent, so null is returned without a lookup.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(comparableKey);
    }

    @Override
    public int size() {
        return this.arrayEntries.size() + this.overflowMap.size();
    }
}
