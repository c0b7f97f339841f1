/*
 * Growable list of primitive doubles, backed by an array and a separate count of used slots,
 * exposed as a boxed list through AbstractMutableList. Every mutator calls ensureIsMutable first,
 * shifts elements with System.arraycopy and, when the size changes, increments modCount. Slots at
 * or past size hold stale values and are never read. addAll and equals take a fast path for
 * another DoubleArrayList by working on its raw array, and hand other collections to the
 * superclass.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import kotlin.collections.AbstractMutableList;

public final class DoubleArrayList extends AbstractMutableList implements RandomAccess {

  static {
    new DoubleArrayList().makeImmutable();
  }

  /**
   * Only indices below size hold elements; the array length is the current capacity.
   */
  public double[] array;
  public int size;

  public DoubleArrayList() {
    // Starts with capacity 10 and no elements.
    this(new double[10], 0);
  }

  /**
   * Uses the given array as storage without copying it; size must not exceed array.length.
   */
  public DoubleArrayList(final double[] array, final int size) {
    this.array = array;
    this.size = size;
  }

  public final void addDouble(final double n) {
    this.addDouble(this.size, n);
  }

  /**
   * Inserts at index n, valid from 0 to size inclusive, where size appends; any other index throws
   * IndexOutOfBoundsException.
   */
  public final void addDouble(final int n, final double n2) {
    this.ensureIsMutable();
    if (n >= 0) {
      if (n <= this.size) {
        final double[] current = this.array;
        final int currentSize = this.size;
        if (currentSize < current.length) {
          // With spare capacity the tail n..size-1 shifts one slot right in place.
          System.arraycopy(current, n, current, n + 1, currentSize - n);
        }
        else {
          // When full, capacity grows to size*3/2+1, e.g. 10 becomes 16, and the head and tail are
          // copied around the gap at n.
          final double[] grown = new double[currentSize * 3 / 2 + 1];
          System.arraycopy(current, 0, grown, 0, n);
          System.arraycopy(this.array, n, grown, n + 1, this.size - n);
          this.array = grown;
        }
        this.array[n] = n2;
        ++this.size;
        ++this.modCount;
        return;
      }
    }
    throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
  }

  @Override
  public final ProtoList copyWithCapacity(final int capacity) {
    if (capacity < this.size) {
      throw new IllegalArgumentException();
    }
    return new DoubleArrayList(Arrays.copyOf(this.array, capacity), this.size);
  }

  public final String outOfBoundsMessage(final int n) {
    return "Index:" + n + ", Size:" + this.size;
  }

  public final void checkIndex(final int n) {
    if (n < 0 || n >= this.size) {
      throw new IndexOutOfBoundsException(this.outOfBoundsMessage(n));
    }
  }

  @Override
  public final void add(final int n, final Object o) {
    // Unboxing means a non-Double argument throws ClassCastException and null throws
    // NullPointerException.
    this.addDouble(n, (double)o);
  }

  @Override
  public final boolean addAll(final Collection c) {
    this.ensureIsMutable();
    ProtoUtils.requireNonNullValue(c);
    if (!(c instanceof DoubleArrayList)) {
      return super.addAll(c);
    }
    final DoubleArrayList list = (DoubleArrayList)c;
    final int otherSize = list.size;
    if (otherSize == 0) {
      return false;
    }
    final int currentSize = this.size;
    // Guards the combined size against int overflow, e.g. size 2147483640 plus 10 more would
    // exceed Integer.MAX_VALUE.
    if (2147483647 - currentSize < otherSize) {
      throw new OutOfMemoryError();
    }
    final int n = currentSize + otherSize;
    final double[] current = this.array;
    if (n > current.length) {
      // Grows to exactly the combined size, not by the 1.5 factor used in addDouble.
      this.array = Arrays.copyOf(current, n);
    }
    System.arraycopy(list.array, 0, this.array, this.size, list.size);
    this.size = n;
    ++this.modCount;
    return true;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DoubleArrayList)) {
      return super.equals(o);
    }
    final DoubleArrayList list = (DoubleArrayList)o;
    if (this.size != list.size) {
      return false;
    }
    final double[] other = list.array;
    for (int i = 0; i < this.size; ++i) {
      // Primitive == makes NaN never match and 0.0 match -0.0.
      if (this.array[i] != other[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final Object get(final int n) {
    this.checkIndex(n);
    return this.array[n];
  }

  @Override
  public final int hashCode() {
    int n = 1;
    for (int i = 0; i < this.size; ++i) {
      // Folds each element's bit pattern into a 31-based rolling hash, e.g. one element gives 31 +
      // hashLong(bits).
      n = n * 31 + ProtoUtils.hashLong(Double.doubleToLongBits(this.array[i]));
    }
    return n;
  }

  @Override
  public final Object remove(final int n) {
    this.ensureIsMutable();
    this.checkIndex(n);
    final double[] current = this.array;
    final double n2 = current[n];
    final int currentSize = this.size;
    // The shift is skipped when removing the last element; only size shrinks.
    if (n < currentSize - 1) {
      System.arraycopy(current, n + 1, current, n, currentSize - n - 1);
    }
    --this.size;
    ++this.modCount;
    return n2;
  }

  @Override
  public final boolean remove(Object key) {
    this.ensureIsMutable();
    for (int i = 0; i < this.size; ++i) {
      // Double.equals compares values by bits, so only the first matching element is removed and a
      // null key throws NullPointerException.
      if (key.equals(this.array[i])) {
        final double[] current = this.array;
        System.arraycopy(current, i + 1, current, i, this.size - i - 1);
        --this.size;
        ++this.modCount;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void removeRange(int fromIndex, final int toIndex) {
    this.ensureIsMutable();
    // Shifts elements from toIndex down to fromIndex, e.g. size 5, removing 1..3 keeps the old
    // indices 0, 3 and 4 and leaves size 3.
    if (toIndex >= fromIndex) {
      final double[] current = this.array;
      System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
      this.size -= toIndex - fromIndex;
      ++this.modCount;
      return;
    }
    throw new IndexOutOfBoundsException("toIndex < fromIndex");
  }

  @Override
  public final Object set(final int n, final Object o) {
    // Unboxing happens before the mutability and index checks, so a wrong argument type fails
    // first.
    final double doubleValue = (double)o;
    this.ensureIsMutable();
    this.checkIndex(n);
    final double[] current = this.array;
    final double n2 = current[n];
    current[n] = doubleValue;
    // Returns the replaced value; modCount is left alone because the size does not change.
    return n2;
  }

  @Override
  public final int size() {
    return this.size;
  }
}
