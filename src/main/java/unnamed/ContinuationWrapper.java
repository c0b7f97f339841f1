/*
 * Wraps a coroutine continuation so that it reports a chosen CoroutineContext while sending every
 * resume straight to the wrapped continuation. For stack walking, it exposes the delegate as the
 * caller frame when the delegate is itself a CoroutineStackFrame, and it gives no stack trace
 * element of its own.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    public ContinuationWrapper(Continuation<? super T> delegate, CoroutineContext context) {
        // Unchecked cast so the stored delegate can be resumed with the wrapper's own T.
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    public final CoroutineContext context;

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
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
