/*
 * Hash map keyed by primitive long, using separate chaining in an array of singly linked Entry2
 * buckets. get, put and remove hash a key by XOR of its high and low 32 bits, clear the sign bit
 * and take the remainder by capacity. put doubles the table once size passes threshold; remove and
 * clear never shrink it.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashMap<T> {
    public static final class Entry2<T> {
        public final long key;
        public T value;

        public Entry2<T> next;

        public Entry2(long key, T value, Entry2<T> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    /**
     * Matches buckets.length after construction or rehash. It must be positive because the index
     * math takes a remainder by it.
     */
    public int capacity;

    public Entry2<T>[] buckets;

    public int size;

    /**
     * Set to capacity * 4 / 3, so the table grows only once entries outnumber buckets. With 16
     * buckets the threshold is 21, and growth happens on the 22nd entry.
     */
    public int threshold;

    public LongHashMap() {
        this(16);
    }

    public LongHashMap(int capacity) {
        this.capacity = capacity;
        this.threshold = capacity * 4 / 3;
        this.buckets = (Entry2<T>[]) new Entry2[capacity];
    }

    public void clear() {
        this.size = 0;
        Arrays.fill(this.buckets, (Object) null);
    }

    public T get(long key) {
        int hash = (int) key ^ (int) (key >>> 32);
        // Example: key 0x1_00000002 gives hash 1 ^ 2 = 3, so with capacity 16 the index is 3.
        int index = (hash & 0x7FFFFFFF) % this.capacity;
        for (Entry2<T> entry = this.buckets[index]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return entry.value;
            }
        }
        return null;
    }

    public T put(long key, T value) {
        int hash = (int) key ^ (int) (key >>> 32);
        int index = (hash & 0x7FFFFFFF) % this.capacity;
        Entry2<T> head = this.buckets[index];
        // An existing key keeps its node and only swaps the value, returning the old one; size
        // stays the same.
        for (Entry2<T> entry = head; entry != null; entry = entry.next) {
            if (entry.key == key) {
                T ret = entry.value;
                entry.value = value;
                return ret;
            }
        }
        // New entries go at the head of the chain.
        this.buckets[index] = new Entry2<>(key, value, head);
        int oldSize = this.size;
        this.size = oldSize + 1;
        if (this.size > this.threshold) {
            this.rehash(this.capacity * 2);
        }
        return (T) null;
    }

    public T remove(long key) {
        int hash = (int) key ^ (int) (key >>> 32);
        int index = (hash & 0x7FFFFFFF) % this.capacity;
        Entry2<T> entry = this.buckets[index];
        Entry2<T> previous = null;
        Entry2<T> next;
        // previous tracks the node before entry so a middle node can be unlinked. A missing key
        // returns null, and so does a present key whose value is null.
        while (entry != null) {
            next = entry.next;
            if (entry.key == key) {
                if (previous == null) {
                    this.buckets[index] = next;
                } else {
                    previous.next = next;
                }
                this.size--;
                return entry.value;
            }
            previous = entry;
            entry = next;
        }
        return null;
    }

    public void rehash(int newCapacity) {
        Entry2<T>[] newBuckets = (Entry2<T>[]) new Entry2[newCapacity];
        Entry2<T>[] oldBuckets = this.buckets;
        int length = oldBuckets.length;
        for (int i = 0; i < length; ++i) {
            Entry2<T> entry = oldBuckets[i];
            while (entry != null) {
                long key = entry.key;
                // Uses the same hash as get and put, recomputed for the new capacity. Each node is
                // pushed onto the head of its new bucket, so order within a bucket may reverse.
                int index = (((int) (key >>> 32) ^ (int) key) & 0x7FFFFFFF) % newCapacity;
                Entry2<T> next = entry.next;
                entry.next = newBuckets[index];
                newBuckets[index] = entry;
                entry = next;
            }
        }
        this.buckets = newBuckets;
        this.capacity = newCapacity;
        this.threshold = newCapacity * 4 / 3;
    }

    public void ensureCapacity(int capacity) {
        // Rehashes to capacity * 5 / 3 buckets (for example, 30 gives 50), even if that is smaller
        // than the current table.
        this.rehash(capacity * 5 / 3);
    }
}
