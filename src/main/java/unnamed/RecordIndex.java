/*
 * Reads fixed-size records packed in a byte array, each a big-endian offset (8 bytes when
 * wideOffsets, else 4) followed by entryPayloadSize payload bytes. find and indexOf binary-search
 * the offsets, so these must be stored in ascending order; getEntry and getEntries wrap a record's
 * payload in a RecordEntry. Trailing bytes shorter than a whole record are not counted.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

/**
 * Fixed-stride index over an in-memory byte array.
 */
public final class RecordIndex {
    public final boolean wideOffsets;
    public final int entryPayloadSize;
    public final byte[] data;
    public final int headerSize;
    public final int entrySize;
    public final int count;

    public RecordIndex(boolean wideOffsets, int entryPayloadSize, byte[] data) {
        this.wideOffsets = wideOffsets;
        this.entryPayloadSize = entryPayloadSize;
        this.data = data;
        this.headerSize = wideOffsets ? 8 : 4;
        this.entrySize = headerSize + entryPayloadSize;
        // E.g. 4-byte offsets with a 12-byte payload give entrySize 16, so a 100-byte array holds
        // 6 records with 4 bytes left over.
        this.count = data.length / entrySize;
    }

    public final RecordEntry find(long offset) {
        int idx = indexOf(offset);
        if (idx < 0) {
            return null;
        }
        return getEntry(idx);
    }

    public final Sequence<IndexedEntry<RecordEntry>> getEntries() {
        final class EntryAtIndex extends Lambda implements Function1 {
            public EntryAtIndex() {
                super(1);
            }

            public final IndexedEntry<RecordEntry> entryAt(int idx) {
                int base = entrySize * idx + headerSize;
                return IndexedEntries.create(offsetAt(idx),
                        new RecordEntry(data, base, entryPayloadSize, wideOffsets));
            }

            @Override
            public Object invoke(Object o) {
                return entryAt(((Number) o).intValue());
            }
        }
        return SequenceUtils.map(CollectionUtils.asSequence(RangeUtils.until(0, count)), new EntryAtIndex());
    }

    public final RecordEntry getEntry(int idx) {
        // Skips the offset field; with entrySize 16 and headerSize 4, record 2's payload starts at
        // 36.
        int base = idx * entrySize + headerSize;
        return new RecordEntry(data, base, entryPayloadSize, wideOffsets);
    }

    public final int getCount() {
        return count;
    }

    public final int search(long offset) {
        return indexOf(offset);
    }

    public final long offsetAt(int idx) {
        int pos = idx * entrySize;
        return wideOffsets ? BigEndianBytes.readLong(data, pos)
               : BigEndianBytes.readInt(data, pos);
    }

    // Binary search over the sorted offsets; returns -(insertion point + 1) when absent.
    public final int indexOf(long offset) {
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi) {
            // Addition binds before >>>, so this is (lo + hi) >>> 1, and the unsigned shift keeps
            // the midpoint correct even if the sum overflows.
            int mid = lo + hi >>> 1;
            long value = offsetAt(mid);
            if (value < offset) {
                lo = mid + 1;
            } else if (value > offset) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // E.g. offsets 10, 20, 30 searched for 25 end with lo = 2, giving -3; find turns any
        // negative result into null.
        return -(lo + 1);
    }
}
