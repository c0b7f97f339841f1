/*
 * Adapts an Observable source into a Single: the source is subscribed with a ValueSubscriber that
 * accepts exactly one value, then turns completion, errors or extra values into one success or
 * error on the SingleSubscriber.
 */
package unnamed;

import rx.plugins.RxJavaHooks;

import java.util.NoSuchElementException;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Observable;

public final class SingleToObservableOnSubscribe<T> implements rx.Single.OnSubscribe<T> {
    public final Observable.OnSubscribe<T> source;

    public SingleToObservableOnSubscribe(Observable.OnSubscribe<T> onSubscribe) {
        this.source = onSubscribe;
    }

    @Override
    public void call(SingleSubscriber<? super T> child) {
        ValueSubscriber<T> parent = new ValueSubscriber<>(child);
        // Adding the parent to the child means unsubscribing the Single also unsubscribes from the
        // source.
        child.add(parent);
        this.source.call(parent);
    }

    public static final class ValueSubscriber<T> extends Subscriber<T> {
        public T value;

        // 0 = no value yet, 1 = one value received, 2 = done
        public int state;

        public final SingleSubscriber<? super T> child;

        public ValueSubscriber(SingleSubscriber<? super T> child) {
            this.child = child;
        }

        @Override
        public void onCompleted() {
            int something = state;
            if (something == 0) {
                // Completion without any value is an error; state stays 0.
                this.child.onError(new NoSuchElementException());
            } else if (something == 1) {
                this.state = 2;
                T localValue = this.value;
                this.value = null;
                this.child.onSuccess(localValue);
            }
        }

        @Override
        public void onError(Throwable e) {
            // After the child has been given a terminal signal, later errors go to the global
            // RxJavaHooks handler instead.
            if (this.state == 2) {
                RxJavaHooks.onError(e);
                return;
            }
            this.value = null;
            this.child.onError(e);
        }

        @Override
        public void onNext(T t) {
            int n = this.state;
            if (n == 0) {
                this.state = 1;
                this.value = t;
            } else if (n == 1) {
                this.state = 2;
                this.child.onError(new IndexOutOfBoundsException("The upstream produced more than one value"));
            }
        }
    }
}
