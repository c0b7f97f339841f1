package unnamed;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {
    /**
     * Bit i lives in words[i / 32] at position i & 31, lowest bit first.
     */
    public int[] words;
    public int size;

    public BitArray() {
        this.size = 0;
        // size is 0, but one word is still allocated.
        this.words = new int[1];
    }

    public BitArray(int size) {
        this.size = size;
        this.words = makeArray(size);
    }

    public BitArray(int[] words, int size) {
        // Adopts the given array as is, so later changes to it show through.
        this.words = words;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public boolean get(int i) {
        // No check against size; any i below words.length * 32 is accepted.
        return (words[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public void set(int i) {
        words[i / 32] |= 1 << (i & 0x1F);
    }

    public int[] getWords() {
        return words;
    }


    public int nextSet(int from) {
        if (from >= size) {
            return size;
        }
        // For example, from = 35 reads words[1] and clears its bits 0..2 before searching.
        int bitsOffset = from / 32;
        int currentBits = words[bitsOffset];
        // mask off lesser bits first
        currentBits &= ~((1 << (from & 0x1F)) - 1);
        while (currentBits == 0) {
            if (++bitsOffset == words.length) {
                return size;
            }
            currentBits = words[bitsOffset];
        }
        int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
        return result > size ? size : result;
    }

    public int nextUnSet(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        int currentBits = words[bitsOffset];
        // mask off lesser bits first
        currentBits = ~currentBits;
        currentBits &= ~((1 << (from & 0x1F)) - 1);
        while (currentBits == 0) {
            if (++bitsOffset == words.length) {
                return size;
            }
            currentBits = words[bitsOffset];
            currentBits = ~currentBits;
        }
        // Inverted padding bits past size read as 1, hence the clamp to size.
        int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
        return result > size ? size : result;
    }

    public void setBulk(int i, int newBits) {
        // Overwrites the whole word holding bit i, so i is normally a multiple of 32.
        words[i / 32] = newBits;
    }

    /**
     * Clears all bits (sets to false).
     */
    public void clear() {
        // size is left unchanged; only the words are zeroed.
        int max = words.length;
        for (int i = 0; i < max; i++) {
            words[i] = 0;
        }
    }

    /**
     * Efficient method to check if a range of bits is set, or not set.
     *
     * @param start         start of range, inclusive.
     * @param end           end of range, exclusive
     * @param value if true, checks that bits in range are set, otherwise checks that they are not set
     * @return true iff all bits are set or not set in range, according to value argument
     * @throws IllegalArgumentException if end is less than start or the range is not contained in the array
     */
    public boolean rangeMatches(int start, int end, boolean value) {
        if (end < start || start < 0 || end > size) {
            throw new IllegalArgumentException();
        }
        if (end == start) {
            return true; // empty range matches
        }
        end--; // will be easier to treat this as the last actually set bit -- inclusive
        int firstInt = start / 32;
        int lastInt = end / 32;
        for (int i = firstInt; i <= lastInt; i++) {
            int firstBit = i > firstInt ? 0 : start & 0x1F;
            // Example: firstBit 3 and lastBit 5 give (2 << 5) - (1 << 3) = 64 - 8 = 56, binary
            // 111000. For lastBit 31, 2 << 31 wraps to 0, and 0 - (1 << firstBit) still yields
            // ones from firstBit through 31.
            int lastBit = i < lastInt ? 31 : end & 0x1F;
            // Ones from firstBit to lastBit, inclusive
            int mask = (2 << lastBit) - (1 << firstBit);

            // Return false if we're looking for 1s and the masked bits[i] isn't all 1s (that is,
            // equals the mask, or we're looking for 0s and the masked portion is not all 0s
            if ((words[i] & mask) != (value ? mask : 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BitArray clone() {
        return new BitArray(words.clone(), size);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        return size == other.size && Arrays.equals(words, other.words);
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(words);
    }

    @Override
    public String toString() {
        // Capacity covers one char per bit plus a space before each group of 8.
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }

    /**
     * @param size bit size to represent
     * @return array of ints able to hold the given number of bits starting at 0
     */
    public static int[] makeArray(int size) {
        // Rounds up: size 33 needs 2 ints, size 32 needs 1.
        return new int[(size + 31) / 32];
    }

    public void reverse() {
        int[] newBits = new int[words.length];
        // reverse all int's first
        int len = ((size - 1) / 32);
        int oldBitsLen = len + 1;
        for (int i = 0; i < oldBitsLen; i++) {
            // Swaps adjacent bits, then pairs, nibbles, bytes and halves. The masks keep only the
            // low 32 bits of the sign-extended long.
            long x = words[i];
            x = ((x >> 1) & 0x55555555L) | ((x & 0x55555555L) << 1);
            x = ((x >> 2) & 0x33333333L) | ((x & 0x33333333L) << 2);
            x = ((x >> 4) & 0x0f0f0f0fL) | ((x & 0x0f0f0f0fL) << 4);
            x = ((x >> 8) & 0x00ff00ffL) | ((x & 0x00ff00ffL) << 8);
            x = ((x >> 16) & 0x0000ffffL) | ((x & 0x0000ffffL) << 16);
            // Word order is reversed too, so the last used word becomes the first.
            newBits[len - i] = (int) x;
        }
        // now correct the int's if the bit size isn't a multiple of 32
        if (size != oldBitsLen * 32) {
            // Example: size 40 uses 2 words. Reversing 64 bits puts 24 padding bits at the low
            // end, and leftOffset 24 shifts them out across word boundaries.
            int leftOffset = oldBitsLen * 32 - size;
            int currentInt = newBits[0] >>> leftOffset;
            for (int i = 1; i < oldBitsLen; i++) {
                int nextInt = newBits[i];
                currentInt |= nextInt << (32 - leftOffset);
                newBits[i - 1] = currentInt;
                currentInt = nextInt >>> leftOffset;
            }
            newBits[oldBitsLen - 1] = currentInt;
        }
        words = newBits;
    }
}
