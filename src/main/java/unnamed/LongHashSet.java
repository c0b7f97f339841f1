/*
 * Open-addressing set of primitive longs with linear probing, where a zero slot marks an empty
 * cell, so the value 0 is tracked by a separate flag. add, contains and remove hash the element,
 * mask it to the table size and step one slot at a time. When an insert finds count already at the
 * threshold, the table grows by rehashing the old array into a larger one. Removal shifts later
 * keys back instead of leaving markers.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

final public class LongHashSet {

    /**
     * Holds capacity+1 slots; hashing only reaches indices 0..mask, and 0 means the slot is empty.
     */
    public long[] keys = new long[0];

    public int mask;

    public int threshold;

    /**
     * Number of non-zero keys stored in keys; size() adds one when zero is present.
     */
    public int count;

    public boolean containsZero;

    public final double loadFactor = 0.75;

    public final void allocateBuffers(int capacity) {
        long[] oldKeys = this.keys;

        try {
            // If allocation fails, the old array is put back before throwing, and threshold and
            // mask are only changed after a successful allocation, so the set keeps its previous
            // state.
            this.keys = new long[capacity + 1];
        } catch (OutOfMemoryError e) {
            this.keys = oldKeys;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format(Locale.ROOT, "Not enough memory to allocate buffers for rehashing: %,d -> %,d", Arrays.copyOf(new Object[]{Integer.valueOf(size()), Integer.valueOf(capacity)}, 2));
            throw new RuntimeException(format, e);
        }

        this.threshold = HashCapacity.INSTANCE.thresholdFor(capacity, loadFactor);
        // The mask only covers every slot when capacity is a power of two, e.g. 8 gives mask 7, so
        // hash & 7 picks slots 0..7.
        this.mask = capacity - 1;
    }

    public LongHashSet(int expectedSize) {
        ensureCapacity(expectedSize);
    }

    public final int hash(long element) {
        return HashCapacity.INSTANCE.mixHash(element);
    }

    public final int size() {
        return count + (containsZero ? 1 : 0);
    }

    public final void ensureCapacity(int expectedSize) {
        // threshold starts at 0, so the first call with a positive size allocates; later calls
        // grow only past the current threshold, then rehash any existing keys.
        if (expectedSize > this.threshold) {
            long[] oldKeys = this.keys;
            allocateBuffers(HashCapacity.INSTANCE.minBufferSize(expectedSize, this.loadFactor));
            if (this.size() != 0) {
                reinsertAll(oldKeys);
            }
        }
    }

    // The last slot of the old array is never occupied, so scanning starts one below it.
    public final void reinsertAll(long[] oldKeys) {
        long[] keys = this.keys;
        int mask = this.mask;

        for (int oldSlot = oldKeys.length - 1; --oldSlot >= 0; ) {
            long key = oldKeys[oldSlot];
            if (key != 0L) {
                int hash;
                // Probe from the key's home slot to the first empty cell; no equality test is
                // needed because the old keys are already distinct.
                for (hash = this.hash(key); keys[hash & mask] != 0L; ++hash) {
                }

                keys[hash & mask] = key;
            }
        }

    }

    public final boolean add(long element) {
        if (element == 0L) {
            boolean added = !this.containsZero;
            this.containsZero = true;
            return added;
        } else {
            long[] keys = this.keys;
            int mask = this.mask;
            int hash = this.hash(element) & mask;

            for (long key = keys[hash]; key != 0L; key = keys[hash]) {
                if (key == element) {
                    return false;
                }

                hash = hash + 1 & mask;
            }

            // At the threshold the element is not written to the current table: it is placed in
            // the free slot found in the old array, which is then rehashed wholesale into a larger
            // one.
            if (this.count == this.threshold) {
                insertAndExpand(hash, element);
            } else {
                keys[hash] = element;
            }

            ++this.count;
            return true;
        }
    }

    public final boolean contains(long element) {
        if (element == 0L) {
            return this.containsZero;
        }
        long[] keys = this.keys;
        int mask = this.mask;
        int hash = this.hash(element) & mask;

        for (long key = keys[hash]; key != 0L; key = keys[hash]) {
            if (key == element) {
                return true;
            }

            hash = hash + 1 & mask;
        }
        return false;
    }

    public final void insertAndExpand(int index, long element) {
        long[] oldKeys = this.keys;
        allocateBuffers(HashCapacity.INSTANCE.nextBufferSize(this.mask + 1, this.size(), this.loadFactor));
        // oldKeys was captured before allocateBuffers replaced keys, so the new element is carried
        // over with the rehash of the old array.
        oldKeys[index] = element;
        reinsertAll(oldKeys);
    }

    public final boolean remove(long element) {
        if (element == 0L) {
            boolean removed = this.containsZero;
            this.containsZero = false;
            return removed;
        } else {
            long[] keys = this.keys;
            int hashMask = this.mask;
            int hash = this.hash(element) & hashMask;

            for (long key = keys[hash]; key != 0L; key = keys[hash]) {
                if (key == element) {
                    this.removeAt(hash);
                    return true;
                }

                hash = hash + 1 & hashMask;
            }

            return false;
        }
    }

    // Shifts following keys back into the freed slot so that probe chains stay intact.
    public final void removeAt(int slot) {
        long[] keys = this.keys;
        int mask = this.mask;

        long key;
        while (true) {
            int slot2 = slot;
            int i = 0;

            do {
                ++i;
                slot2 = slot + i & mask;
                key = keys[slot2];
                if (key == 0L) {
                    keys[slot] = 0L;
                    --this.count;
                    return;
                }
            } while ((slot2 - this.hash(key) & mask) < i);

            // Reached when the key's distance from home, (slot2 - hash) & mask, is at least i,
            // meaning the gap lies on its probe path. E.g. mask 7 and gap at 2: a key at 4 with
            // home 2 has distance 2, not below i=2, so it moves into slot 2 and the gap becomes 4.
            keys[slot] = key;
            slot = slot2;
        }
    }

    public LongHashSet(int expectedSize, int defaults, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: when bit 0 of defaults is set, expectedSize was omitted
        // and 4 is used.
        this((defaults & 1) != 0 ? 4 : expectedSize);
    }
}
