/*
 * Adds a volatile producer index to a concurrent circular array queue. Reads are plain volatile
 * gets, and writes go through an Unsafe ordered store at a field offset.
 */
package unnamed;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;

public abstract class ProducerIndexedQueue<E>
        extends ConcurrentCircularArrayQueue<E> {
    /**
     * Computed once from the field name, so the field must keep the name producerIndex.
     */
    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.addressOf(ProducerIndexedQueue.class, "producerIndex");
    private volatile long producerIndex;

    public ProducerIndexedQueue(int capacity) {
        super(capacity);
    }

    public final long getProducerIndex() {
        return this.producerIndex;
    }

    public final void setProducerIndexOrdered(long newIndex) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, PRODUCER_INDEX_OFFSET, newIndex);
    }
}
