/*
 * A Flowable that emits no items: on each subscription it calls a Callable for an error and
 * signals that error to the subscriber through an empty subscription.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;

import java.util.concurrent.Callable;

/**
 * Signals the throwable returned by a Callable to the subscriber.
 *
 * @param <T> the value type
 */
public final class CallableErrorFlowable<T> extends Flowable<T> {

    public final Callable<? extends Throwable> throwableCallable;

    public CallableErrorFlowable(Callable<? extends Throwable> throwable) {
        this.throwableCallable = throwable;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Throwable error;

        try {
            error = ValueUtils.checkNotNull(throwableCallable.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            error = t;
            // Fatal throwables are rethrown here rather than delivered, and any other throwable
            // thrown by the callable becomes the signalled error.
            Exceptions.throwIfFatal(error);
        }

        EmptySubscription.error(error, s);
    }
}
