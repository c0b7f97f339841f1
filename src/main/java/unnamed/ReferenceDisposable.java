package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

/**
 * Abstract base class for disposables that wrap a reference to something.
 * @param <T> the wrapped value type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    /**
     * Constructor that sets the initial non-null reference value.
     * @param value the value, not null (verified)
     */
    public ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // get() skips the atomic swap once disposed. getAndSet lets only one caller take the
        // value, so onDisposed runs at most once, even with concurrent dispose calls.
        if (get() != null) {
            T t = getAndSet(null);
            if (t != null) {
                onDisposed(t);
            }
        }
    }

    /**
     * Called with the non-null reference when the Disposable has been disposed.
     * @param value the object referenced, not null
     */
    public abstract void onDisposed(T value);

    @Override
    public final boolean isDisposed() {
        // A null reference means disposed, which is why the constructor requires a non-null value.
        return get() == null;
    }

}
