/*
 * Builds RxJava 1 Subscribers that forward onNext, onError and onCompleted to a target. empty()
 * wraps the library's no-op observer.
 */
package unnamed;

import rx.Subscriber;
import rx.Observer;
import rx.observers.Observers;

public final class Subscribers {
  public static <T> Subscriber<T> empty() {
    return fromObserver(Observers.empty());
  }

  public static <T> Subscriber<T> fromObserver(final Observer<? super T> observer) {
    return new Subscriber<T>() {
      @Override
      public void onCompleted() {
        observer.onCompleted();
      }

      @Override
      public void onError(Throwable throwable) {
        observer.onError(throwable);
      }

      @Override
      public void onNext(T t) {
        observer.onNext(t);
      }
    };
  }

  public static <T> Subscriber<T> wrapSubscriber(final Subscriber<? super T> subscriber) {
    // Passing the target to the Subscriber constructor shares its subscription list, so
    // unsubscribing either subscriber unsubscribes both, unlike fromObserver.
    return new Subscriber<T>(subscriber) {
      @Override
      public void onCompleted() {
        subscriber.onCompleted();
      }

      @Override
      public void onError(Throwable throwable) {
        subscriber.onError(throwable);
      }

      @Override
      public void onNext(T t) {
        subscriber.onNext(t);
      }
    };
  }
}
