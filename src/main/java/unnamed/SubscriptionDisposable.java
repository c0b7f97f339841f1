/*
 * Disposable that holds a Cancellable in an atomic reference. Disposing swaps the reference to
 * null, so cancel runs at most once. isDisposed is true whenever the reference is null.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class SubscriptionDisposable extends AtomicReference<Cancellable> implements Disposable {
	private static final long serialVersionUID = 5718521705281392066L;

	public SubscriptionDisposable(Cancellable cancellable) {
		super(cancellable);
	}

    @Override
	public void dispose() {
		if (get() != null) {
			// Only one of several racing dispose calls gets the non-null value; the earlier get
			// check is just a fast path.
			Cancellable c = getAndSet(null);
			if (c != null) {
				try {
					c.cancel();
				} catch (Exception ex) {
                    // Fatal errors are rethrown; other errors go to the RxJava global handler, not
                    // to the caller.
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
				}
			}
		}
	}

    @Override
	public boolean isDisposed() {
		return get() == null;
	}
}
