/*
 * Timeout that forwards every query and setting to a replaceable delegate Timeout. setDelegate
 * lets the real timeout be swapped while callers keep this same object. Forwarded setters such as
 * timeout, deadline and clearDeadline return the delegate's result, not this wrapper, so a chained
 * call keeps operating on the delegate.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public final Timeout getDelegate() {
        return this.delegate;
    }

    public ForwardingTimeout(Timeout delegate) {
        super();
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public Timeout timeout(long timeout) {
        return this.delegate.timeout(timeout);
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public Timeout deadline(long duration, TimeUnit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        return this.delegate.deadline(duration, unit);
    }

    @Override
    public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    /**
     * Unlike the forwarded setters, this returns the wrapper itself; a null delegate is rejected
     * before assignment.
     */
    public final ForwardingTimeout setDelegate(Timeout delegate) {
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }
}
