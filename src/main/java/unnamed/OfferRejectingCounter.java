/*
 * Abstract base that is both an AtomicInteger counter and a TypedSource whose offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class OfferRejectingCounter<T> extends AtomicInteger implements TypedSource<T> {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
