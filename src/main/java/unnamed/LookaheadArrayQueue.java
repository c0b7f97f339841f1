/*
 * Circular-array queue base that passes capacity straight to ConcurrentCircularArrayQueue.
 * MAX_LOOKAHEAD_STEP is read from the system property jctools.spsc.max.lookahead.step and defaults
 * to 4096.
 */
package unnamed;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;

public abstract class LookaheadArrayQueue<E> extends ConcurrentCircularArrayQueue<E> {
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public LookaheadArrayQueue(int capacity) {
        super(capacity);
        Math.min(capacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }
}
