/*
 * Bounded queue for one producer thread and one consumer thread, built on an atomic reference
 * array. The length is rounded up to a power of two, so an ever-growing long index maps to a slot
 * with a bitwise mask. A null slot means free. offer writes a slot, and poll frees a slot by
 * nulling it. A look-ahead bound lets the producer skip the fullness probe until it passes an
 * index known to be free.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements PlainQueue<E> {
    private static final long serialVersionUID = -1296597691183856449L;
    public static final Integer MAX_LOOK_AHEAD_STEP;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    public final int mask;
    public final AtomicLong producerIndex;
    public long producerLookAhead;

    static {
        // A system property can override the look-ahead cap, which defaults to 4096.
        Integer num = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
        MAX_LOOK_AHEAD_STEP = num;
    }

    public SpscArrayQueue(int capacity) {
        super(PowerOfTwo.roundUpToPowerOfTwo(capacity));
        // For example, capacity 10 becomes length 16 and mask 15, so index 17 maps to slot 1.
        mask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // Uses the requested capacity, not the rounded one. Below 4 this gives a step of 0, so
        // each offer probes its own slot.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP.intValue());
    }

    public int calcElementIndex(long l) {
        return mask & ((int) l);
    }

    public int calcIndex(long l, int i) {
        return ((int) l) & i;
    }

    public E elementAt(int i) {
        return get(i);
    }

    public void lazySetConsumerIndex(long l) {
        consumerIndex.lazySet(l);
    }

    public void lazySetElement(int i, E o) {
        lazySet(i, o);
    }

    public void lazySetProducerIndex(long l) {
        producerIndex.lazySet(l);
    }

    @Override // unnamed.PlainQueue
    public void clear() {
        // Drains through poll, so only the consumer thread may call it. The loop ends when poll
        // returns null and both indices match.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override // unnamed.PlainQueue
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override // unnamed.PlainQueue
    public boolean offer(E obj) {
        Objects.requireNonNull(obj, "Null is not a valid element");
        int i = mask;
        long index = producerIndex.get();
        int calcIndex = calcIndex(index, i);
        // When the index reaches the bound, it probes the slot one step ahead. If that slot is
        // empty, the consumer has passed it and every slot up to it is free. If it is not empty,
        // an occupied current slot means the queue is full.
        if (index >= producerLookAhead) {
            long lookAheadIndex = this.lookAheadStep + index;
            if (elementAt(calcIndex(lookAheadIndex, i)) == null) {
                producerLookAhead = lookAheadIndex;
            } else if (elementAt(calcIndex) != null) {
                return false;
            }
        }
        // The slot is written before the index is published, and poll finds new items by the slot
        // being non-null.
        lazySetElement(calcIndex, obj);
        lazySetProducerIndex(index + 1);
        return true;
    }

    @Override // unnamed.PlainQueue
    public E poll() {
        long index = consumerIndex.get();
        int calcElementIndex = calcElementIndex(index);
        E elementAt = elementAt(calcElementIndex);
        if (elementAt != null) {
            lazySetConsumerIndex(index + 1);
            // Nulling the slot after advancing the index is what hands the slot back to the
            // producer.
            lazySetElement(calcElementIndex, null);
            return elementAt;
        }
        return null;
    }
}
