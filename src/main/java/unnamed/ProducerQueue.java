/*
 * Base for bounded queues that adds a producerIndex field. The field's memory offset is resolved
 * once, through UnsafeAccess, into PRODUCER_INDEX for offset-based access.
 */
package unnamed;

import rx.internal.util.unsafe.UnsafeAccess;

public abstract class ProducerQueue<E> extends BoundedList<E> {
    public long producerIndex;
    public static final long PRODUCER_INDEX;

    static {
        PRODUCER_INDEX = UnsafeAccess.addressOf(ProducerQueue.class, "producerIndex");
    }

    public ProducerQueue(int capacity) {
        super(capacity);
    }
}
