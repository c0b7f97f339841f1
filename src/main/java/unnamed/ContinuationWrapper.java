package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Forwards every result to delegate unchanged but reports the context given here instead of the
 * delegate's own.
 */
public final class ContinuationWrapper<T> implements Continuation<T>, pn {
    public final Continuation<T> delegate;

    @Override
    public cn getContext() {
        return this.context;
    }

    public ContinuationWrapper(Continuation<? super T> delegate, cn context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    public final cn context;

    /**
     * The delegate is returned only when it also implements pn. Otherwise this returns null.
     */
    @Override
    public pn getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof pn) {
            return (pn) continuation;
        }
        return null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
