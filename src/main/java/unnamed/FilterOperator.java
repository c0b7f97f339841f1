/*
 * Builds an observable that forwards only the source items accepted by predicate, using a
 * FilterSubscriber subscribed to the source for each child. The child shares the source's
 * producer, and each rejected item is replaced by a request for one more.
 */
package unnamed;

import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;

import rx.exceptions.Exceptions;
import rx.plugins.RxJavaHooks;

import rx.Producer;
import rx.Subscriber;
import rx.Observable;

public final class FilterOperator<T> implements Observable.OnSubscribe<T> {
    public final Observable<T> source;
    public final Func1<? super T, Boolean> predicate;

    public FilterOperator(Observable<T> source, Func1<? super T, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void call(Subscriber<? super T> o) {
        var parent = new FilterSubscriber<T>(o, predicate);
        // Adding parent to the child's subscriptions means that unsubscribing the child also
        // unsubscribes from the source.
        o.add(parent);

        source.unsafeSubscribe(parent);
    }

    public static final class FilterSubscriber<T> extends Subscriber<T> {
        public final Subscriber<? super T> child;
        public final Func1<? super T, Boolean> predicate;

        public boolean done;

        public FilterSubscriber(Subscriber<? super T> child, Func1<? super T, Boolean> predicate) {
            this.child = child;
            this.predicate = predicate;
            // A zero initial request keeps this subscriber from asking for items on its own;
            // demand comes from the child once it holds the producer.
            request(0);
        }

        @Override
        public void onNext(T t) {
            boolean b;
            try {
                b = predicate.call(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, t));
                return;
            }
            if (b) {
                child.onNext(t);
            } else {
                request(1);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Only the first error reaches the child; later ones go to RxJavaHooks.onError.
            if (done) {
                RxJavaHooks.onError(t);
            } else {
                done = true;
                child.onError(t);
            }
        }

        @Override
        public void onCompleted() {
            if (done) {
                return;
            }
            child.onCompleted();
        }

        @Override
        public void setProducer(Producer producer) {
            super.setProducer(producer);
            child.setProducer(producer);
        }
    }
}
