package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/**
 * Passes the values it receives straight on to the observer.
 *
 * @param <T>
 *            the value type
 */
public final class PassThroughOperator<T> extends Operator<T, T> {

    public PassThroughOperator(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> t) {
        // Each subscription goes straight to the source with no wrapping observer.
        source.subscribe(t);
    }

}
