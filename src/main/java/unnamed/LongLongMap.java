/*
 * Keys and values sit in parallel arrays of capacity + 1 elements. A non-zero key takes its mixed
 * hash masked to the capacity, or the next free slot after it, wrapping round at the end. count
 * covers non-zero keys only, so they alone drive growth, while size adds one for the key 0. get
 * pairs findSlot with the value read.
 */
package unnamed;

/**
 * Open-addressing map from long to long with linear probing, in the manner of LongHashSet. A key
 * slot holding 0 is empty, so the key 0 keeps its value in the extra last slot. findSlot gives a
 * key's slot, or -1 when the key is absent; getSlotValue reads the value at that slot.
 */
public final class LongLongMap {

    public interface EntryVisitor {
        void visit(long key, long value);
    }

    /**
     * Elements 0 to mask hold keys, with 0 marking an empty slot; the last element is never
     * written.
     */
    public long[] keys = new long[0];

    /**
     * values[mask + 1] holds the value of the key 0: with capacity 8, that is index 8 of 9.
     */
    public long[] values = new long[0];

    /**
     * Holds capacity minus one. Because & mask wraps an index, capacity must be a power of two for
     * probing to reach every slot.
     */
    public int mask;

    public int threshold;

    public int count;

    public boolean containsZero;

    public final double loadFactor = 0.75;

    public LongLongMap(int expectedElements) {
        // keys and values start as empty arrays, so the first allocateBuffers call finds nothing
        // to put back.
        allocateBuffers(HashCapacity.INSTANCE.minBufferSize(expectedElements, this.loadFactor));
    }

    public final void allocateBuffers(int capacity) {
        long[] oldKeys = this.keys;
        long[] oldValues = this.values;
        // Kept aside because containsZero is cleared below, before the old entries go back in.
        boolean hadZero = this.containsZero;
        this.keys = new long[capacity + 1];
        this.values = new long[capacity + 1];
        this.threshold = HashCapacity.INSTANCE.thresholdFor(capacity, this.loadFactor);
        this.mask = capacity - 1;
        // count restarts at zero so that each re-put below counts its entry exactly once.
        this.count = 0;
        this.containsZero = false;
        // Every old entry, the key 0 included, is put again into the new buffers.
        for (int slot = 0; slot < oldKeys.length - 1; slot++) {
            if (oldKeys[slot] != 0L) {
                put(oldKeys[slot], oldValues[slot]);
            }
        }
        if (hadZero) {
            put(0L, oldValues[oldValues.length - 1]);
        }
    }

    public final int findSlot(long key) {
        if (key == 0L) {
            return this.containsZero ? this.mask + 1 : -1;
        }
        int slot = HashCapacity.INSTANCE.mixHash(key) & this.mask;
        for (long existing = this.keys[slot]; existing != 0L; existing = this.keys[slot]) {
            if (existing == key) {
                return slot;
            }
            // Linear step with wrap-round: with mask 7, slot 7 is followed by slot 0. The walk
            // ends only at the key or at an empty slot, so the table must always keep one slot
            // free.
            slot = slot + 1 & this.mask;
        }
        return -1;
    }

    /**
     * slot must be a non-negative result of findSlot, since -1 lies outside the array.
     */
    public final long getSlotValue(int slot) {
        return this.values[slot];
    }

    /**
     * Throws IllegalArgumentException for a key that was never put.
     */
    public final long get(long key) {
        int slot = findSlot(key);
        if (slot == -1) {
            throw new IllegalArgumentException("Unknown key " + key);
        }
        return this.values[slot];
    }

    public final void put(long key, long value) {
        if (key == 0L) {
            this.containsZero = true;
            this.values[this.mask + 1] = value;
            return;
        }
        int slot = HashCapacity.INSTANCE.mixHash(key) & this.mask;
        for (long existing = this.keys[slot]; existing != 0L; existing = this.keys[slot]) {
            // Changing the value of an existing key returns before the threshold test, so such a
            // put never grows the map.
            if (existing == key) {
                this.values[slot] = value;
                return;
            }
            slot = slot + 1 & this.mask;
        }
        // At the threshold the buffers grow first and the new key is put into the larger ones.
        if (this.count == this.threshold) {
            allocateBuffers(HashCapacity.INSTANCE.nextBufferSize(this.mask + 1, size(), this.loadFactor));
            put(key, value);
            return;
        }
        this.keys[slot] = key;
        this.values[slot] = value;
        this.count++;
    }

    public final int size() {
        return this.count + (this.containsZero ? 1 : 0);
    }

    /**
     * Visits every entry once; the visitor may put new values for keys already in the map.
     */
    public final void forEach(EntryVisitor visitor) {
        for (int slot = 0; slot < this.keys.length - 1; slot++) {
            long key = this.keys[slot];
            if (key != 0L) {
                visitor.visit(key, this.values[slot]);
            }
        }
        if (this.containsZero) {
            visitor.visit(0L, this.values[this.mask + 1]);
        }
    }

    /**
     * Drops the entries and their buffers; the map is empty afterwards.
     */
    public final void release() {
        this.keys = new long[0];
        this.values = new long[0];
        this.mask = -1;
        this.threshold = 0;
        this.count = 0;
        this.containsZero = false;
    }
}
