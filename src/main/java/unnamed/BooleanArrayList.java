/*
 * A growable list of primitive booleans backed by an array, where only the first size slots hold
 * elements and the rest is spare room. Inserts and removals shift the tail with System.arraycopy
 * and bump modCount, and each mutator calls ensureMutable first. Index reads and writes go through
 * checkIndex, while insertBoolean also accepts index == size so that it can append. The static
 * block builds one instance and marks it immutable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import kotlin.collections.AbstractMutableList;

public final class BooleanArrayList extends AbstractMutableList implements RandomAccess {
    public boolean[] array;
    public int size;

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    public BooleanArrayList(boolean[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast and unboxing throw before any insert when obj is null or not a Boolean.
        insertBoolean(i, (Boolean) obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        ProtoUtils.requireNonNullValue(collection);
        // Other collections take the inherited element-by-element path; another BooleanArrayList
        // is copied in one bulk step.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList other = (BooleanArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int curSize = this.size;
        // Tests the sum without computing it, so it cannot wrap negative: with size 10 and
        // Integer.MAX_VALUE - 5 incoming, the check throws.
        if (Integer.MAX_VALUE - curSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = curSize + otherSize;
        boolean[] array = this.array;
        // Grows to exactly the needed length, with no spare room.
        if (newSize > array.length) {
            this.array = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void addBoolean(boolean value) {
        insertBoolean(this.size, value);
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanArrayList)) {
            // Non-BooleanArrayList lists fall back to the inherited comparison; spare capacity
            // never counts, only the first size slots.
            return super.equals(obj);
        }
        BooleanArrayList other = (BooleanArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        boolean[] array = other.array;
        for (int index = 0; index < this.size; index++) {
            if (this.array[index] != array[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Boolean.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int index = 0; index < this.size; index++) {
            // Same 31-based fold that List.hashCode uses, over live elements only, with each
            // boolean mapped through ProtoUtils.hashBoolean.
            result = (result * 31) + ProtoUtils.hashBoolean(this.array[index]);
        }
        return result;
    }

    public final void insertBoolean(int i, boolean z) {
        ensureMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        boolean[] src = this.array;
        // With spare room, the tail from i moves one slot right in place; arraycopy copes with the
        // overlap.
        if (this.size < src.length) {
            System.arraycopy(src, i, src, i + 1, this.size - i);
        } else {
            // A full array grows to size*3/2+1: size 10 gives 16, and the +1 still gives room when
            // size is 0 or 1.
            boolean[] dest = new boolean[((this.size * 3) / 2) + 1];
            System.arraycopy(src, 0, dest, 0, i);
            // Prefix and tail are copied separately, leaving slot i free for the new value.
            System.arraycopy(this.array, i, dest, i + 1, this.size - i);
            this.array = dest;
        }
        this.array[i] = z;
        this.size++;
        this.modCount++;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // A capacity below size would drop elements, so it is rejected; Arrays.copyOf makes a new
        // array, so the copy never shares storage with this list.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(this.array, i), this.size);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        boolean[] zArr = this.array;
        boolean value = zArr[i];
        // Removing the last element needs no shift.
        if (i < this.size - 1) {
            System.arraycopy(zArr, i + 1, zArr, i, this.size - i - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(value);
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            // Only the first match is removed, and a non-Boolean obj never matches.
            if (obj.equals(Boolean.valueOf(this.array[i]))) {
                boolean[] src = this.array;
                System.arraycopy(src, i + 1, src, i, this.size - i - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Reversed bounds throw; the tail from i2 moves down to i, so size 8 with range 2..5 moves
        // 3 elements and leaves size 5.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] zArr = this.array;
        System.arraycopy(zArr, i2, zArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // The value is unboxed before the mutability and index checks, so a null obj fails first;
        // replacing a value leaves modCount unchanged.
        boolean value = ((Boolean) obj).booleanValue();
        ensureMutable();
        checkIndex(i);
        boolean[] zArr = this.array;
        boolean previousValue = zArr[i];
        zArr[i] = value;
        return Boolean.valueOf(previousValue);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        // Gives text such as "Index:5, Size:3".
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("Index:").append(i).append(", Size:").append(i2);
        return stringBuilder.toString();
    }

    static {
        new BooleanArrayList().makeImmutable();
    }
}
