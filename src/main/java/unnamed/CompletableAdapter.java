/*
 * Each subscription to the adapter subscribes the wrapped RxJava 1 Completable with a fresh
 * SubscriberBridge. The bridge forwards completion and errors to the RxJava 2 observer and maps
 * dispose and isDisposed onto the RxJava 1 Subscription it receives.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import rx.CompletableSubscriber;
import rx.Subscription;

/**
 * Lets an RxJava 1 Completable be used as an RxJava 2 Completable, one bridge per subscriber.
 */
public final class CompletableAdapter extends io.reactivex.Completable {
    public final rx.Completable completable;

    public CompletableAdapter(rx.Completable completable) {
        this.completable = completable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // A new bridge is made for every observer, so two subscribers never share a Subscription.
        completable.subscribe(new SubscriberBridge(observer));
    }

    /**
     * Acts as the RxJava 1 subscriber and also as the Disposable handed to the RxJava 2 observer.
     */
    public static final class SubscriberBridge implements CompletableSubscriber, Disposable {
        public final CompletableObserver o;
        public Subscription subscription;

        public SubscriberBridge(CompletableObserver o) {
            this.o = o;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // The subscription is stored before the observer is notified, because the observer may
            // call dispose or isDisposed from inside its onSubscribe. Both methods can only be
            // used once onSubscribe has run, since the field is null until then.
            this.subscription = subscription;
            o.onSubscribe(this);
        }

        @Override
        public void dispose() {
            subscription.unsubscribe();
        }

        @Override
        public boolean isDisposed() {
            return subscription.isUnsubscribed();
        }

        @Override
        public void onCompleted() {
            // RxJava 1's onCompleted maps to RxJava 2's onComplete, a one-to-one rename.
            o.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            o.onError(e);
        }
    }
}
