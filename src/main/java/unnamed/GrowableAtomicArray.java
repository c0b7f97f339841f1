/*
 * Array of references that grows on demand: get reads past the end as null, and set beyond the end
 * copies the elements into a larger AtomicReferenceArray and swaps it into the volatile field.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final T get(int i) {
        // Reading the field once keeps the bounds check and the read on the same array, even if
        // set swaps in a new one; a negative index still throws.
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int index, T t) {
        int newLength;
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, t);
        } else {
            // New size is the larger of index + 1 and twice the old length; for length 4 and index 9 that
            // is 10.
            newLength = RangesKt.coerceAtLeast(index + 1, length * 2);
            AtomicReferenceArray<T> atomicReferenceArray2 = new AtomicReferenceArray<>(newLength);
            // Slots are filled before the new array is published, so a reader that gets the larger
            // array also sees the copied elements.
            for (int i3 = 0; i3 < length; i3++) {
                atomicReferenceArray2.set(i3, atomicReferenceArray.get(i3));
            }
            atomicReferenceArray2.set(index, t);
            this.array = atomicReferenceArray2;
        }
    }
}
