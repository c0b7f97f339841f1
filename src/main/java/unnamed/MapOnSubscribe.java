/*
 * RxJava 1 operator that maps each item of a source Observable through a function. On
 * subscription, call wraps the downstream subscriber in a MapSubscriber, links the two for
 * unsubscription, and subscribes the wrapper to the source. Each value passes through mapper
 * before going downstream, and a mapper failure becomes one onError.
 */
package unnamed;

import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.plugins.RxJavaHooks;

import rx.functions.Func1;
import rx.Producer;
import rx.Subscriber;
import rx.Observable;

public final class MapOnSubscribe<T, R> implements Observable.OnSubscribe<R> {

    public final Observable<T> source;

    public final Func1<? super T, ? extends R> mapper;

    /**
     * Constructs a MapOnSubscribe instance with the given source and mapper.
     *
     * @param source the source Observable
     * @param mapper the mapper function turning Ts into Rs.
     */
    public MapOnSubscribe(Observable<T> source, Func1<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void call(Subscriber<? super R> t) {
        MapSubscriber<T, R> parent = new MapSubscriber<T, R>(t, mapper);
        // Adding parent to t means that unsubscribing downstream also unsubscribes from the
        // source.
        t.add(parent);
        source.subscribe(parent);
    }

    public static final class MapSubscriber<T, R> extends Subscriber<T> {

        public final Subscriber<? super R> downstream;

        public final Func1<? super T, ? extends R> mapper;

        public boolean done;

        public MapSubscriber(Subscriber<? super R> actual, Func1<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void setProducer(Producer p) {
            // The producer passes straight down because map emits exactly one item per input, so
            // downstream requests reach the source unchanged.
            downstream.setProducer(p);
        }

        @Override
        public void onNext(T t) {
            R v;

            try {
                v = mapper.call(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown here. Other errors first unsubscribe from upstream and
                // are then reported with the failing value attached as the last cause.
                Exceptions.throwIfFatal(ex);
                unsubscribe();
                onError(OnErrorThrowable.addValueAsLastCause(ex, t));
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public void onError(Throwable e) {
            // done blocks a second terminal event. An error arriving after the first goes to the
            // global RxJavaHooks handler instead of downstream.
            if (done) {
                RxJavaHooks.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onCompleted() {
            // A completion arriving after an error has been delivered is dropped.
            if (done) {
                return;
            }
            downstream.onCompleted();
        }

    }
}
