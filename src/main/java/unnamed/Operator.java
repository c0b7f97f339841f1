/*
 * Stores the upstream source once and exposes it through a final source(), so subclasses cannot
 * change what source() reports; they still implement Maybe's subscribeActual.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

/**
 * Base of the Maybe operators that take one upstream MaybeSource (RxJava 2's own base is
 * package-private, so the tree's Maybe operator copies extend this one).
 */
public abstract class Operator<T, R> extends Maybe<R> implements HasUpstreamMaybeSource<T> {

    protected final MaybeSource<T> source;

    public Operator(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public final MaybeSource<T> source() {
        return source;
    }
}
