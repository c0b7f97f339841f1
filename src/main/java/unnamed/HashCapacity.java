/*
 * Sizes run from 4 to 2^30, the largest power of two an int holds. minBufferSize picks the first
 * size, thresholdFor sets its limit and nextBufferSize gives the next size.
 */
package unnamed;

/**
 * Sizing and hash mixing of the open-addressing hash sets (LongHashSet). Buffer sizes are powers
 * of two, so a slot is the mixed hash masked with size - 1.
 */
public final class HashCapacity {
    public static final HashCapacity INSTANCE = new HashCapacity();

    public static final int MIN_BUFFER_SIZE = 4;

    public static final int MAX_BUFFER_SIZE = 1 << 30;

    /**
     * Spreads the bits of a key over the int range, so keys that differ only in their high bits
     * land in different slots.
     */
    public final int mixHash(long key) {
        // Multiplying by an odd constant keeps distinct keys distinct in 64 bits; the shifts fold
        // the high bits into the low 32 that the cast keeps.
        long h = key * 0x9E3779B97F4A7C15L;
        h ^= h >>> 32;
        return (int) (h ^ (h >>> 16));
    }

    /**
     * Number of keys a buffer of this size holds before it grows; at least one slot stays empty,
     * so probing always ends.
     */
    public final int thresholdFor(int bufferSize, double loadFactor) {
        // Example: size 4 at load factor 1.0 gives min(3, 4) = 3 keys, not 4.
        return (int) Math.min(bufferSize - 1, Math.ceil(bufferSize * loadFactor));
    }

    /**
     * Smallest power-of-two buffer that holds the expected number of keys under the load factor.
     */
    public final int minBufferSize(int expectedSize, double loadFactor) {
        long length = (long) Math.ceil(expectedSize / loadFactor);
        // A count that would fill the buffer exactly gets one more slot: 3 keys at load factor 1.0
        // ask for 4.
        if (length == expectedSize) {
            length++;
        }
        // Rounds up to a power of two, at least 4: 10 keys at 0.75 need ceil(13.3) = 14, and
        // highestOneBit(13) << 1 = 16, whose threshold is 12.
        length = Math.max(MIN_BUFFER_SIZE, Long.highestOneBit(Math.max(1L, length - 1)) << 1);
        if (length > MAX_BUFFER_SIZE) {
            throw new RuntimeException("Maximum array size exceeded for this load factor (elements: " + expectedSize + ", load factor: " + loadFactor + ")");
        }
        return (int) length;
    }

    /**
     * Next buffer size when a full buffer grows: twice the current one.
     */
    public final int nextBufferSize(int bufferSize, int elements, double loadFactor) {
        if (bufferSize == MAX_BUFFER_SIZE) {
            throw new RuntimeException("Maximum array size exceeded for this load factor (elements: " + elements + ", load factor: " + loadFactor + ")");
        }
        return bufferSize << 1;
    }
}
