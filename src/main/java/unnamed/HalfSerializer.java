/*
 * Lets onNext calls share a subscriber or observer with terminal signals that may arrive on other
 * threads, using a shared wip counter and AtomicThrowable. onNext emits only while wip is 0. A
 * terminal call that finds wip non-zero only raises the count, and the thread emitting onNext then
 * delivers the error or completion when its decrement leaves wip above 0. Terminal delivery uses
 * getAndIncrement, so the first terminal call alone emits, and once wip stays positive later
 * onNext values are dropped.
 */
package unnamed;

import io.reactivex.internal.util.AtomicThrowable;
import org.reactivestreams.Subscriber;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Observer;

public final class HalfSerializer {
    public static <T> void onNextSubscriber(Subscriber<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable composite) {
        // A value that arrives while another emission or a terminal signal holds wip is dropped,
        // not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            // A non-zero count after decrementing means a terminal call came in during onNext and
            // left its delivery to this thread.
            if (wip.decrementAndGet() != 0) {
                Throwable e = composite.terminate();
                if (e !=null) {
                    subscriber.onError(e);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static void onErrorSubscriber(Subscriber<?> subscriber, Throwable throwable, AtomicInteger wip, AtomicThrowable error) {
        // addThrowable fails once the container has been terminated, so a late error goes to
        // RxJavaPlugins.onError instead of the subscriber.
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    public static void onCompleteSubscriber(Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            // A previously recorded error takes precedence over completion.
            Throwable e = error.terminate();
            if (e !=null) {
                subscriber.onError(e);
            } else {
                subscriber.onComplete();
            }
        }
    }

    public static void onErrorObserver(Observer<?> observer, Throwable throwable, AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    public static <T> void onNextObserver(Observer<? super T> observer, T value, AtomicInteger wip, AtomicThrowable composite) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable e = composite.terminate();
                if (e != null) {
                    observer.onError(e);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void onCompleteObserver(Observer<?> observer, AtomicInteger wip, AtomicThrowable composite) {
        if (wip.getAndIncrement() == 0) {
            Throwable e = composite.terminate();
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }
}
