package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds an atomic counter.
 */
public class CounterHolder2 extends BaseHolder {

    /**
     * Atomic, so concurrent increments need no outside lock; starts at zero.
     */
    public final AtomicInteger count = new AtomicInteger();
}
