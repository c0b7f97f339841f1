/*
 * A growable list of primitive floats that exposes boxed Float values through the List interface.
 * Values live in elements, and only the first size slots are meaningful. Each mutator first calls
 * ensureIsMutable, checks indices against size, shifts values with System.arraycopy and bumps
 * modCount so the base class can detect concurrent changes. The FloatArrayList-specific paths in
 * addAll and equals read the other list's array directly to avoid boxing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import kotlin.collections.AbstractMutableList;

public final class FloatArrayList extends AbstractMutableList implements RandomAccess {
    /**
     * The backing store; slots from size onward are spare capacity and are never read as list
     * values.
     */
    public float[] elements;
    public int size;

    static {
        new FloatArrayList().makeImmutable();
    }

    public FloatArrayList() {
        this(new float[10], 0);
    }

    public FloatArrayList(float[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    public final void addFloat(float value) {
        insertFloat(size, value);
    }

    public final void insertFloat(int index, float value) {
        ensureIsMutable();
        // An index equal to size is allowed and appends the value.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        if (size < elements.length) {
            // Shift everything over to make room
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            // Growth example: a full list of 10 grows to 16 slots, and a full list of 16 grows to
            // 25.
            float[] newArray = new float[length];

            // Copy the first part directly
            System.arraycopy(elements, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(elements, index, newArray, index + 1, size - index);
            elements = newArray;
        }
        elements[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop live elements; Arrays.copyOf fills the extra slots with
        // zeros.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(elements, capacity), size);
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public final void add(int index, Float element) {
        insertFloat(index, element);
    }

    @Override
    public final boolean addAll(Collection<? extends Float> collection) {
        ensureIsMutable();
        ProtoUtils.requireNonNullValue(collection);
        // We specialize when adding another FloatArrayList to avoid boxing elements.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList list = (FloatArrayList) collection;
        if (list.size == 0) {
            return false;
        }
        // This is the room left before int overflow; for example, with size at Integer.MAX_VALUE -
        // 2, adding three elements fails here instead of wrapping to a negative size.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }
        int newSize = size + list.size;
        // Grows to exactly the combined size, without the 1.5x slack that insertFloat uses.
        if (newSize > elements.length) {
            elements = Arrays.copyOf(elements, newSize);
        }
        System.arraycopy(list.elements, 0, elements, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }
        FloatArrayList other = (FloatArrayList) o;
        if (size != other.size) {
            return false;
        }

        final float[] arr = other.elements;
        // Compares with float ==, so 0.0f and -0.0f match and NaN never matches itself.
        for (int i = 0; i < size; i++) {
            if (elements[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Float get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based scheme as List.hashCode, and floatToIntBits is what
        // Float.hashCode returns, so this list hashes like a list of the same values boxed as
        // Float.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + Float.floatToIntBits(elements[i]);
        }
        return result;
    }

    @Override
    public final Float remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        float value = elements[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final boolean remove(Object o) {
        ensureIsMutable();
        for (int i = 0; i < size; i++) {
            // Each element is boxed to Float before o.equals is called, so only a Float argument
            // can match.
            if (o.equals(elements[i])) {
                System.arraycopy(elements, i + 1, elements, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Example: with size 5, fromIndex 1 and toIndex 3, this copies elements 3..4 into slots
        // 1..2 and leaves size at 3.
        System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
        int diff = toIndex - fromIndex;
        size -= diff;
        modCount++;
    }

    @Override
    public final Float set(int index, Float element) {
        float value = element;
        ensureIsMutable();
        checkIndex(index);
        // Returns the replaced value; modCount stays unchanged because the list's length is not
        // altered.
        float toReturn = elements[index];
        elements[index] = value;
        return toReturn;
    }

    @Override
    public final int size() {
        return size;
    }
}
