/*
 * Stores up to ten int values in a fixed array, with a bitmask recording which positions have been
 * set, so an unset slot can be told apart from a stored zero. put sets both the bit and the value
 * for positions 0 to 9 and ignores any other position. The fixed-slot getters check the bit before
 * reading and fall back to a default for each slot. putAll copies only the positions that are set
 * in another instance.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BitMaskedIntArray {
    /**
     * Bit n is set once position n has been put; no shown code clears a bit.
     */
    public int presentMask;
    public final int[] values = new int[10];

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getSize() {
        // Counts the set bits; e.g. a mask of 0b10010 (positions 1 and 4) gives 2.
        return Integer.bitCount(this.presentMask);
    }

    public final boolean hasValue(int position) {
        int mask = 1 << position;
        return (this.presentMask & mask) != 0;
    }

    /**
     * Each fixed-slot getter returns its own default when the slot is unset: -1 here,
     * Integer.MAX_VALUE for slot 4, 65535 for slot 7 and the caller's value for slot 5.
     */
    public final int getValue1() {
        return (this.presentMask & 2) != 0 ? this.values[1] : -1;
    }

    public final int getValue4() {
        return (this.presentMask & 16) != 0 ? this.values[4] : Integer.MAX_VALUE;
    }

    public final int getValue5OrDefault(int defaultValue) {
        return (this.presentMask & 32) != 0 ? this.values[5] : defaultValue;
    }

    public final int getValue7() {
        return (this.presentMask & 128) != 0 ? this.values[7] : 65535;
    }

    public final int getValue(int index) {
        // Reads the raw slot without checking presentMask, so an unset position returns 0.
        return this.values[index];
    }

    public final BitMaskedIntArray put(int position, int value) {
        if (position >= 0) {
            int[] iArr = this.values;
            if (position < iArr.length) {
                // The mask is built before the value is stored; e.g. position 3 ORs in 8.
                this.presentMask = (1 << position) | this.presentMask;
                iArr[position] = value;
            }
        }
        return this;
    }

    public final void putAll(BitMaskedIntArray other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Overwrites this instance's slots where other has a value and leaves the rest untouched.
        for (int position = 0; position < 10; position++) {
            if (other.hasValue(position)) {
                put(position, other.getValue(position));
            }
        }
    }
}
