/*
 * Relays a Flowable to a subscriber while dropping items the subscriber has not requested.
 * Upstream is asked for unbounded items, and the subscriber object is itself an AtomicLong holding
 * outstanding downstream demand, raised by request and lowered by one per delivered item. At zero
 * demand items go to onDrop, here the operator's own no-op accept; an onDrop that throws cancels
 * upstream and errors downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.internal.util.BackpressureHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.Exceptions;


import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Consumer;

public final class OnBackpressureDropOperator<T> extends AbstractObservableWithUpstream<T, T>  implements Consumer<T> {

    public OnBackpressureDropOperator(Flowable<T> source) {
        super(source);
        // The operator is its own drop handler, so dropped items are discarded.
        onDrop = this;
    }

    public final Consumer<? super T> onDrop;

    @Override
    public void subscribeActual(EventObserver<? super T> s) {
        source.subscribe(new BackpressureDropSubscriber<>(s, onDrop));
    }

    @Override
    public void accept(T t) {
    }

    public static final class BackpressureDropSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -6246093802440953054L;

        public final EventObserver<? super T> downstream;

        public final Consumer<? super T> onDrop;

        public Subscription upstream;

        public boolean done;

        public BackpressureDropSubscriber(EventObserver<? super T> actual, Consumer<? super T> onDrop) {
            this.downstream = actual;
            this.onDrop = onDrop;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription by cancelling it.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Upstream is unbounded; dropping, not upstream flow control, limits what reaches
                // downstream.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (get() != 0) {
                downstream.onNext(t);
                // Lowers demand by one for the item just delivered.
                BackpressureHelper.produced(this, 1);
            } else {
                try {
                    onDrop.accept(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    cancel();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Errors after termination go to the global RxJava handler rather than downstream.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // validate rejects non-positive amounts, and add caps accumulated demand at
                // Long.MAX_VALUE.
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
