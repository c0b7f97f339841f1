package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.internal.fuseable.ScalarCallable;

/**
 * An Observable that completes without emitting any element.
 */
public final class EmptyObservable extends Observable<Object>
implements ScalarCallable<Object> {
    /**
     * Single instance of this stateless observable.
     */
    public static final Observable<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // Completes at once with no items. The observable holds no state, so INSTANCE can be
        // shared.
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null; // null scalar means source is empty
    }
}
