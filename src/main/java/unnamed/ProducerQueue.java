package unnamed;

public abstract class ProducerQueue<E> extends BoundedList<E> {
    public long producerIndex;
    public static final long PRODUCER_INDEX;

    static {
        // Offset is looked up by field name once, so renaming producerIndex breaks this lookup.
        PRODUCER_INDEX = FieldOffsets.offsetOf(ProducerQueue.class, "producerIndex");
    }

    public ProducerQueue(int capacity) {
        super(capacity);
    }
}
