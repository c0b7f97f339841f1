/*
 * An RxJava OnSubscribe that, for each subscription, runs the Callable and hands its single result
 * to a SingleProducer attached to the subscriber. If the Callable throws, the error goes to
 * Exceptions.throwOrReport instead.
 */
package unnamed;

import rx.exceptions.Exceptions;

import java.util.concurrent.Callable;
import rx.Subscriber;
import rx.Observable;

public final class CallableOnSubscribe<T> implements Observable.OnSubscribe<T> {

    public final Callable<? extends T> callable;

    public CallableOnSubscribe(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        SingleProducer producer = new SingleProducer<>(subscriber);
        subscriber.setProducer(producer);

        try {
            producer.onValue(this.callable.call());
        } catch (Throwable e) {
            // throwOrReport rethrows fatal errors and otherwise delivers e to the subscriber's
            // onError.
            Exceptions.throwOrReport(e, subscriber);
        }
    }
}
