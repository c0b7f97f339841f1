package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * A coroutine that is also a Channel. Every channel operation is forwarded to the wrapped
 * delegate, while the coroutine's job lifecycle ties cancellation of the two together.
 */
public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> delegate;

    @Override
    public final void cancel(CancellationException cause) {
        // A repeated cancel does nothing. A null cause is replaced by a JobCancellationException
        // whose message is built from this coroutine.
        if (!this.isCancelled()) {
            this.cancelInternal(cause != null ? (Throwable) cause : (Throwable) (new JobCancellationException(CoroutineExceptions.cancellationExceptionMessage(this), (Throwable) null, (Job) this)));
        }

    }

    @Override
    public void cancelInternal(Throwable cause) {
        // The delegate is cancelled before this coroutine's own job. That way the channel stops
        // accepting and delivering elements no later than the job is cancelled, and both see the
        // same exception.
        CancellationException exception = CoroutineExceptions.toCancellationException$default(this, cause, null, 1, null);
        this.delegate.cancel(exception);
        this.cancelCoroutine(exception);
    }


    public final Channel<E> getDelegate() {
        return delegate;
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    public boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    @Override
    public AsyncIterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public boolean offer(E e) {
        return delegate.offer(e);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> completion) {
        return delegate.receiveCatching(completion);
    }


    @Override
    public Object send(E e, Continuation<? super Unit> completion) {
        return delegate.send(e, completion);
    }

    @Override
    public Object trySend(E element) {
        return delegate.trySend(element);
    }

    /**
     * initParentJob and active go straight to AbstractCoroutine, which controls how the job
     * attaches to the parent context and whether it starts active.
     */
    public DelegatingChannel(CoroutineContext parentContext, Channel<E> delegate, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.delegate = delegate;
    }

}
