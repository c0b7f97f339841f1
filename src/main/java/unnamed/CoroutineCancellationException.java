/*
 * A cancellation exception that carries the coroutine Job it refers to and can produce a fresh
 * copy of itself, chained to this instance as its cause.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellationException extends CancellationException implements SelfBoundThrowable<CoroutineCancellationException> {
    
    public final Job coroutine;
    
    public CoroutineCancellationException(String message, Job coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
    
    @Override
    public CoroutineCancellationException getThrowable() {
        // A null message becomes the empty string. initCause succeeds because the new instance was
        // built without a cause.
        CoroutineCancellationException thr = new CoroutineCancellationException(getMessage() == null ? "" : getMessage(), coroutine);
        thr.initCause(this);
        return thr;
    }
}
