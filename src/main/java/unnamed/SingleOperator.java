/*
 * RxJava 1 operator that passes on exactly one item: it stores the first item, fails with
 * IllegalArgumentException on a second, and on completion emits the stored item, or the default
 * when hasDefault is set, or fails with NoSuchElementException when there is neither. The inner
 * subscriber is tied to the downstream subscriber and hands over the result through a
 * SingleProducer, so the value goes out only when downstream requests it.
 */
package unnamed;

import rx.internal.producers.SingleProducer;
import rx.plugins.RxJavaHooks;

import java.util.NoSuchElementException;
import rx.Subscriber;

public final class SingleOperator<T> implements rx.Observable.Operator<T, T> {
    public final boolean hasDefault;

    public SingleOperator() {
        this(false, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> SingleOperator<T> getInstance() {
        // Shared instance without a default; the unchecked cast relies on the operator keeping no
        // per-type state.
        return (SingleOperator<T>) EmptyHolder.EMPTY;
    }

    public final T defaultValue;

    public SingleOperator(boolean hasDefault, T defaultValue) {
        this.hasDefault = hasDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        SingleSubscriber<T> parent = new SingleSubscriber<T>(child, hasDefault, defaultValue);
        // Adding parent to child links them, so unsubscribing downstream also unsubscribes
        // upstream.
        child.add(parent);
        return parent;
    }

    public static final class SingleSubscriber<T> extends Subscriber<T> {
        public final Subscriber<? super T> child;

        public final boolean hasDefault;
        public final T defaultValue;

        public boolean hasValue;
        public T value;

        public boolean done;

        public SingleSubscriber(Subscriber<? super T> downstream, boolean hasDefault, T defaultValue) {
            this.child = downstream;
            this.hasDefault = hasDefault;
            this.defaultValue = defaultValue;
            // Requests two items so a second one can be detected; e.g. upstream 1, 2 stores 1 and
            // then errors on 2.
            request(2);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            if (hasValue) {
                // done is set before signalling, so later onNext and onCompleted calls do nothing
                // and a later onError goes to the hooks.
                done = true;
                child.onError(new IllegalArgumentException("Sequence contains too many elements"));
                unsubscribe();
            } else {
                value = t;
                hasValue = true;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                // After the too-many-elements error the child has already terminated, so a further
                // error goes to the global hooks instead.
                RxJavaHooks.onError(throwable);
                return;
            }
            child.onError(throwable);
        }

        @Override
        public void onCompleted() {
            if (!done) {
                if (hasValue) {
                    // SingleProducer emits the value and completes once the child requests it.
                    child.setProducer(new SingleProducer<T>(child, value));
                } else if (hasDefault) {
                    child.setProducer(new SingleProducer<T>(child, defaultValue));
                } else {
                    child.onError(new NoSuchElementException("Sequence contains no elements"));
                }
            }
        }

    }

    public static final class EmptyHolder {
        public static final SingleOperator<?> EMPTY = new SingleOperator<Object>();
    }
}
