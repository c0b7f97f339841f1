/*
 * Base for a fixed-size ring queue over an AtomicReferenceArray whose length is a power of two.
 * Subclasses supply poll, offer and the other queue operations.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class BoundedRingQueue<E> extends AbstractQueue<E> {
    /** The index mask. */
    public final int mask;
    /** The buffer storing the entries. */
    public final AtomicReferenceArray<E> buffer;

    public BoundedRingQueue(int capacity) {
        // The capacity is rounded to a power of two so that mask = c - 1 maps a sequence to a
        // slot: capacity 10 gives c 16 and mask 15, so sequence 21 lands in slot 5.
        int c = Pow2.roundToPowerOfTwo(capacity);
        mask = c - 1;
        buffer = new AtomicReferenceArray<>(c);
    }

    public final int indexOfSequence(long sequence) {
        return (int) sequence & mask;
    }

    public final int maskIndex(long sequence, int index) {
        return index & (int) sequence;
    }

    public final E elementAt(int index) {
        return loadElement(buffer, index);
    }

    public final void storeElement(AtomicReferenceArray<E> buffer, int index, E element) {
        // lazySet is an ordered write, and other threads may not see it at once.
        buffer.lazySet(index, element);
    }

    public final E loadElement(AtomicReferenceArray<E> buffer, int index) {
        return buffer.get(index);
    }

    @Override
    public void clear() {
        // Drains through the subclass's poll, and keeps looping while isEmpty still reports
        // entries.
        while (poll() != null || !isEmpty()) {
            ;
        }
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
