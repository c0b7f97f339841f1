/*
 * Stores the upstream ObservableSource given at construction and exposes it through source(),
 * which is final so subclasses cannot replace it. Subclasses still implement Observable's
 * subscribeActual themselves.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;

/**
 * Base of the operators that take one upstream ObservableSource (RxJava 2's own base is
 * package-private, so the tree's operator copies extend this one).
 */
public abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> implements HasUpstreamObservableSource<T> {

    protected final ObservableSource<T> source;

    public AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final ObservableSource<T> source() {
        return source;
    }
}
