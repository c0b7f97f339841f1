/*
 * Base for fixed-size circular queues whose elements are read and written at raw memory offsets
 * through UnsafeAccess.UNSAFE instead of array indexing. The static block derives the element
 * shift and base offset from the runtime's reference size. calcElementOffset turns an ever-growing
 * index into a slot offset by masking, and subclasses pair the plain, volatile and ordered
 * load/store helpers with those offsets.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayQueueBase<E> extends QueueBase<E> {
    public static int arrayShift;
    /**
     * Each logical element takes 2^sparseShift array slots. It defaults to 0, which means one slot
     * per element.
     */
    public static final int sparseShift = Integer.getInteger("sparse.shift", 0).intValue();
    public static final long arrayBaseOffset;
    public final E[] buffer;
    public final long mask;

    public ArrayQueueBase(int capacity) {
        // Capacity is rounded up to a power of two so that index & mask can replace a modulo. For
        // example, 10 becomes 16 and the mask becomes 15.
        int actualCapacity = Pow2.roundToPowerOfTwo(capacity);
        this.mask = actualCapacity - 1;
        // Adds 64 slots on top of the used range. With the base offset skipping 32 of them, 32
        // unused slots sit before the first element and 32 after the last.
        this.buffer = (E[]) new Object[(actualCapacity << sparseShift) + 64];
    }

    public final long calcElementOffset(long index) {
        return calcCircularRefElementOffset(index, this.mask);
    }

    public final long calcCircularRefElementOffset(long index, long mask) {
        // Example with 4-byte references, sparseShift 0 and mask 15: index 17 gives 17 & 15 = 1,
        // so the offset is arrayBaseOffset + (1 << 2).
        return arrayBaseOffset + ((index & mask) << arrayShift);
    }

    public final E loadElement(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObject(buffer, offset);
    }

    public final E loadElementVolatile(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObjectVolatile(buffer, offset);
    }

    public final E lvElement(long offset) {
        return loadElementVolatile(this.buffer, offset);
    }

    public final void storeOrderedElement(E[] buffer, long offset, E element) {
        // An ordered (lazy) store: earlier writes are not reordered after it, but it is cheaper
        // than a volatile write.
        UnsafeAccess.UNSAFE.putOrderedObject(buffer, offset, element);
    }

    public final void storeElement(E[] buffer, long offset, E element) {
        UnsafeAccess.UNSAFE.putObject(buffer, offset, element);
    }

    @Override
    public void clear() {
        // Polls until poll returns null and isEmpty also agrees, so elements that a concurrent
        // producer adds meanwhile are drained too.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    static {
        int scale = UnsafeAccess.UNSAFE.arrayIndexScale(Object[].class);
        if (4 == scale) {
            // A shift of 2 multiplies an index by 4, the byte size of a compressed reference. The
            // sparseShift is added so sparse spacing is applied in the same shift.
            arrayShift = sparseShift + 2;
        } else if (8 == scale) {
            arrayShift = sparseShift + 3;
        } else {
            throw new IllegalStateException("Unknown pointer size");
        }
        // 32 << (arrayShift - sparseShift) equals 32 times the reference size, which is the 32
        // leading padding slots in bytes.
        arrayBaseOffset = UnsafeAccess.UNSAFE.arrayBaseOffset(Object[].class) + (32 << (arrayShift - sparseShift));
    }
}
