/*
 * Hash set using open addressing with linear probing over a power-of-two array indexed by hash &
 * mask. add probes until an empty or equal slot and doubles the array through rehash once size
 * reaches maxSize; remove uses backward-shift deletion so probe chains stay unbroken without
 * tombstones. Null elements can't be stored because null marks an empty slot.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class OpenAddressSet<T> {
    public final float loadFactor;
    public int mask;
    public T[] keys;
    public int size;
    public int maxSize;

    public OpenAddressSet() {
        this(16, 0.75f);
    }

    public boolean add(T element) {
        T[] tArr = this.keys;
        int i = this.mask;
        // Example with defaults: capacity 16 gives maxSize 12, so the 12th distinct add doubles
        // the array to 32 with maxSize 24.
        int index = hash(element.hashCode()) & i;
        T element2 = tArr[index];
        if (element2 != null) {
            if (element2.equals(element)) {
                return false;
            }
            do {
                index = (index + 1) & i;
                element2 = tArr[index];
                if (element2 == null) {
                    break;
                }
            } while (!element2.equals(element));
            if (element2 != null) {
                return false;
            }
        }
        tArr[index] = element;
        int newSize = this.size + 1;
        this.size = newSize;
        if (newSize >= this.maxSize) {
            rehash();
        }
        return true;
    }

    public OpenAddressSet(int initialCapacity, float factor) {
        this.loadFactor = factor;
        // Capacity is rounded to a power of two so masking replaces modulo; a request of 10
        // becomes 16.
        int capacity = Pow2.roundToPowerOfTwo(initialCapacity);
        this.mask = capacity - 1;
        this.maxSize = (int) (factor * capacity);
        this.keys = (T[]) new Object[capacity];
    }

    /**
     * Multiplies by a fixed constant and folds the high 16 bits into the low ones, so masking with
     * a small mask still sees the upper bits.
     */
    public static int hash(int i) {
        int i2 = i * -1640531527;
        return i2 ^ (i2 >>> 16);
    }

    public void rehash() {
        T[] tArr = this.keys;
        int length = tArr.length;
        int newCapacity = length << 1;
        int newMask = newCapacity - 1;
        Object[] objArr = new Object[newCapacity];
        int remaining = this.size;
        // Scans the old array downward and stops after exactly size entries, so slots below the
        // last element found are never visited.
        while (true) {
            int nextRemaining = remaining - 1;
            if (remaining == 0) {
                break;
            }
            do {
                length--;
            } while (tArr[length] == null);
            int slot = hash(tArr[length].hashCode()) & newMask;
            if (objArr[slot] != null) {
                do {
                    slot = (slot + 1) & newMask;
                } while (objArr[slot] != null);
            }
            objArr[slot] = tArr[length];
            remaining = nextRemaining;
        }
        this.mask = newMask;
        this.maxSize = (int) (newCapacity * this.loadFactor);
        this.keys = (T[]) objArr;
    }

    public int size() {
        return this.size;
    }

    public boolean remove(T t) {
        T[] tArr = this.keys;
        int i = this.mask;
        int index = hash(t.hashCode()) & i;
        T element = tArr[index];
        if (element == null) {
            return false;
        }
        if (element.equals(t)) {
            return removeAt(index, tArr, i);
        }
        do {
            index = (index + 1) & i;
            element = tArr[index];
            if (element == null) {
                return false;
            }
        } while (!element.equals(t));
        return removeAt(index, tArr, i);
    }

    public Object[] getKeys() {
        return this.keys;
    }

    public boolean removeAt(int index, T[] tArr, int i) {
        this.size--;
        while (true) {
            int i2 = index + 1;
            while (true) {
                i2 &= i;
                T element = tArr[i2];
                if (element == null) {
                    tArr[index] = null;
                    return true;
                }
                int slot = hash(element.hashCode()) & i;
                // Moves the element into the hole unless its home slot lies cyclically in (index,
                // i2]; example with mask 7 and a hole at 2: an element at 3 whose home is 2 moves,
                // one at 4 whose home is 4 stays.
                if (index <= i2 ? index >= slot || slot > i2 : index >= slot && slot > i2) {
                    tArr[index] = element;
                    index = i2;
                    break;
                }
                i2++;
            }
        }
    }
}
